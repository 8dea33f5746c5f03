/*
 * Implements several small one-argument callbacks in one class, chosen by kind, with argument as
 * the single captured value. Kinds 0, 1, 5 and the fallback derive a value from their input and
 * argument. Kinds 2 and 3 serve as fixed offset functions. Kind 4 builds a screen content
 * transform and creates kind 2 and kind 3 instances with the same argument for its slide offsets.
 */
package app.animation

import focus.FocusElement
import kotlin.jvm.internal.Lambda
import motion.AnimationSpec
import motion.AnimationSpecs
import motion.SectionHeaderItem
import transition.ContentScope
import transition.ContentTransform
import transition.SizeTransform
import transition.TransitionFactory
import ui.ContentSizeSpec
import ui.InitContinuation
import ui.ScreenIndex
import unit.DpOffset

class AnimationLambda(val argument: Int, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val e = o as PaymentCreationException
                e.value - argument
            }
            1 -> {
                val c = o as FocusElement
                c.resolve(argument)
            }
            // Returns argument whatever number it is given, so the slide-out offset built in kind
            // 4 stays the same whatever size is passed in.
            2 -> {
                val s = o as Number
                val i = s.toInt()
                argument
            }
            3 -> {
                val s = o as Number
                val i = s.toInt()
                argument
            }
            4 -> {
                val scope = o as ContentScope
                val target = scope.targetState() as ScreenIndex
                val s: ContentTransform
                // Screen index 1 slides in on a spring from the shared enter offset and slides out
                // by argument. Any other target slides in by argument with a tween and slides out
                // by the shared exit offset. Both paths fade in and out with the same tweens.
                if (ScreenIndex.matches(target.value, 1)) {
                    val enterOffset = InitContinuation.enterOffset
                    val defaultSpec: SectionHeaderItem = TransitionFactory.defaultSpec
                    val offset = 1L
                    // Both halves of the packed offset hold 1
                    s = androidx.compose.animation.a_2.c(
                        TransitionFactory.slideIn(enterOffset, AnimationSpecs.spring(0f, 400f, DpOffset(offset and 0xffffffffL or (offset shl 32)), 1))
                            .plus(TransitionFactory.fadeIn(AnimationSpecs.tween(100, 100, null, 4), 0f, 2)),
                        TransitionFactory.fadeOut(AnimationSpecs.tween(100, 0, null, 6), 2).plus(TransitionFactory.slideOut(AnimationLambda(argument, 2)))
                    )
                } else {
                    val tween1: AnimationSpec = AnimationSpecs.tween(0, 50, null, 5)
                    s = androidx.compose.animation.a_2.c(
                        TransitionFactory.slideIn(AnimationLambda(argument, 3), tween1)
                            .plus(TransitionFactory.fadeIn(AnimationSpecs.tween(100, 100, null, 4), 0f, 2)),
                        TransitionFactory.slideOut(InitContinuation.exitOffset).plus(TransitionFactory.fadeOut(AnimationSpecs.tween(100, 0, null, 6), 2))
                    )
                }
                // The size transform is attached after either branch, so both transforms share it.
                s.sizeTransform = SizeTransform(true, ContentSizeSpec.instance)
                s
            }
            5 -> {
                val s = o as FocusElement
                s.resolve(argument)
            }
            else -> {
                val s = o as FocusElement
                s.resolve(argument)
            }
        }
    }
}
