package androidx.compose.animation

/** R8 name for animation's AnimatedContentKt as Kotlin callers reach it: c is enter togetherWith exit. */
object a_2 {
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
