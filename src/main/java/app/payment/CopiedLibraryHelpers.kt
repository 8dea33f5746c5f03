package app.payment

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.navigation.get
import app.layout.ConstraintsFactory
import app.navigation.BackGestureCallback
import app.translation.TranslationResponses
import com.google.firebase.firestore.model.BasePath
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.util.Assert.hardAssert
import kotlinx.coroutines.flow.Flow
import kotlin.collections.builders.SetBuilder
import kotlin.math.max
import kotlin.math.min
import android.content.Context
import android.graphics.Color as AndroidColor
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.events.PayloadEvent
import app.graphics.PointTarget

fun decodeResourcePath(s1: String): ResourcePath {
    val length = s1.length
    // Even an empty path carries its two-character terminator, so anything shorter cannot be a
    // valid encoding.
    hardAssert(length >= 2, "Invalid path \"%s\"", s1)
    val constrainedHashCode: List<String>
    // Exactly two characters can only be the bare terminator, which decodes to ResourcePath.EMPTY.
    if (length == 2) {
        hardAssert(s1[0] == '\u0001' && s1[1] == '\u0001', "Non-empty path \"%s\" had length 2", s1)
        constrainedHashCode = emptyList()
    } else {
        val limit = s1.length - 2
        val parts = ArrayList<String>()
        val builder = StringBuilder()
        var i3 = 0
        while (i3 < length) {
            val indexOf = s1.indexOf('\u0001', i3)
            if (indexOf < 0 || indexOf > limit) {
                throw IllegalArgumentException("Invalid encoded resource path: \"$s1\"")
            }
            val i4 = indexOf + 1
            when (s1[i4]) {
                '\u0001' -> {
                    val substring = s1.substring(i3, indexOf)
                    // A segment that held escapes is already partly in the builder, so the tail is
                    // appended and the builder is cleared for the next segment.
                    if (builder.length != 0) {
                        builder.append(substring)
                        parts.add(builder.toString())
                        builder.setLength(0)
                    } else {
                        parts.add(substring)
                    }
                }

                '\u0010' -> {
                    builder.append(s1.substring(i3, indexOf))
                    builder.append('\u0000')
                }

                '\u0011' -> builder.append(s1.substring(i3, i4))
                else -> throw IllegalArgumentException("Invalid encoded resource path: \"$s1\"")
            }
            i3 = indexOf + 2
        }
        constrainedHashCode = parts
    }
    return if (constrainedHashCode.isEmpty()) ResourcePath.EMPTY else ResourcePath(constrainedHashCode)
}

fun onVirtualViewTranslationResponses(
    manager: AndroidContentCaptureManager,
    response: LongSparseArray<ViewTranslationResponse>,
) {
    // Each entry is a virtual view id mapped to its translation response. Any step that yields
    // null skips that entry, so one unusable response does not stop the others.
    for (index in 0 until response.size()) {
        val key = response.keyAt(index)
        val translation = response.get(key) ?: continue
        val value = TranslationResponses.textValue(translation) ?: continue
        val text = value.text ?: continue
        // The sparse-array key is used as the semantics node id, so it is narrowed to Int.
        val node = manager.currentSemanticsNodes[key.toInt()] ?: continue
        val semanticsNode = node.semanticsNode ?: continue
        // The translated text is applied only to nodes that expose SetTextSubstitution. Nodes
        // without it are skipped with no error.
        val action = semanticsNode.unmergedConfig.getOrNull(SemanticsActions.SetTextSubstitution) ?: continue
        action.action?.invoke(AnnotatedString(text.toString()))
    }
}

fun buildResourcePath(path: BasePath<*>): String {
    val builder = StringBuilder()
    val size = path.length()
    for (i2 in 0..<size) {
        // Adds the terminator of the previous segment. A first segment that is empty gives no
        // terminator here, because the check looks at builder.length and not at i2.
        if (builder.length > 0) {
            builder.append('\u0001')
            builder.append('\u0001')
        }
        val s1 = path.getSegment(i2)
        for (c in s1) {
            when (c) {
                '\u0001' -> {
                    builder.append('\u0001').append('\u0011')
                }

                '\u0000' -> {
                    builder.append('\u0001').append('\u0010')
                }

                else -> {
                    builder.append(c)
                }
            }
        }
    }
    builder.append('\u0001').append('\u0001')
    val string = builder.toString()
    return string
}

/** Caps the height bounds first, then limits the width bounds to what still fits in the packed constraints. */
fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // 262142 is the largest height that may be packed here. The value actually used (max if
    // bounded, else min) sets how many bits remain for the width.
    val minH = min(minHeight, 262142)
    val maxH = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
    // A height with no upper bound is packed by its minimum, so that value decides which band
    // applies.
    val size = if (maxH == Int.MAX_VALUE) minH else maxH
    // The larger the height, the smaller the width may be. For example a height of 1000 allows
    // widths up to 262142, and a height of 40000 allows only 32766.
    val maxAllowed = when {
        size < 8191 -> 262142
        size < 32767 -> 65534
        size < 65535 -> 32766
        size < 262143 -> 8190
        else -> ConstraintsFactory.failInvalidSize(size)
    }
    // Int.MAX_VALUE stands for an unbounded width and is passed through untouched, not clamped.
    val maxW = if (maxWidth != Int.MAX_VALUE) min(maxAllowed, maxWidth) else Int.MAX_VALUE
    return ConstraintsFactory.create(min(maxAllowed, minWidth), maxW, minH, maxH)
}

/** Caps the width bounds first, then limits the height bounds to what still fits in the packed constraints. */
fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val minW = min(minWidth, 262142)
    val maxW = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
    val size = if (maxW == Int.MAX_VALUE) minW else maxW
    val maxAllowed = when {
        size < 8191 -> 262142
        size < 32767 -> 65534
        size < 65535 -> 32766
        size < 262143 -> 8190
        else -> ConstraintsFactory.failInvalidSize(size)
    }
    val maxH = if (maxHeight != Int.MAX_VALUE) min(maxAllowed, maxHeight) else Int.MAX_VALUE
    return ConstraintsFactory.create(minW, maxW, min(maxAllowed, minHeight), maxH)
}

@Composable
fun BackGestureHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val scope = rememberCoroutineScope()
    // The callback is made once. Later compositions only swap in the newest onBack and scope.
    val callback = remember {
        BackGestureCallback(enabled).apply {
            this.scope = scope
            this.onBack = currentOnBack.value
        }
    }
    remember(currentOnBack.value, scope) {
        callback.onBack = currentOnBack.value
        callback.scope = scope
    }
    LaunchedEffect(enabled) {
        callback.isEnabled = enabled
    }
    // Fails loudly when no dispatcher owner is provided, instead of ignoring the back gesture
    // without a sign.
    val dispatcherOwner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }
    val dispatcher = dispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // The callback is tied to the lifecycle owner and removed when the composable leaves or the
    // dispatcher changes.
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

fun buildSetBuilder(builder: SetBuilder<*>): SetBuilder<*> {
    val map = builder.backing
    map.build()
    return if (map.size > 0) builder else SetBuilder.Empty
}

/**
 * The attribute may resolve to a color resource (resourceId not 0), which is then loaded.
 * Otherwise data holds the color directly. If the attribute cannot be resolved, defaultColor is
 * returned.
 */
fun Context.resolveThemeColor(@AttrRes colorAttributeResId: Int, @ColorInt defaultColor: Int): Int {
    val attribute = ThemeAttributes.resolve(this, colorAttributeResId)
    return attribute?.run {
        if (resourceId != 0) {
            getColor(this@resolveThemeColor, resourceId)
        } else {
            data
        }
    } ?: defaultColor
}

fun View.resolveViewColor(@AttrRes colorAttributeResId: Int): Int {
    val colorValue =
        ThemeAttributes.resolveOrThrow(colorAttributeResId, context, javaClass.canonicalName)
    return if (colorValue.resourceId != 0) {
        getColor(context, colorValue.resourceId)
    } else {
        colorValue.data
    }
}

/**
 * Whether the color is a light one, i.e. its relative luminance is above 0.5.
 */
fun isLightColor(i2: Int): Boolean {
    // The value 0 is a fully transparent color and is never treated as light, whatever its
    // luminance.
    return i2 != 0 && ColorUtils.calculateLuminance(i2) > 0.5
}

/**
 * Scales the alpha of color i3 by f (0 to 1), then draws it over i2. For example f = 0.5 on an
 * opaque i3 gives about a half blend of the two colors.
 */
fun applyAlphaToColor(f: Float, i2: Int, i3: Int): Int =
    ColorUtils.compositeColors(ColorUtils.setAlphaComponent(i3, Math.round(f * AndroidColor.alpha(i3))), i2)

val ic_radio_button_unchecked: ImageVector
    get() {
        // The vector is built once and kept in the companion field. Later calls return the same
        // instance.
        AppUiHelpers.radioButtonUncheckedIcon?.let { return it }
        val builder = ImageVector.Builder(
            name = "Outlined.RadioButtonUnchecked",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        builder.path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 2f)
            curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
            reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
            reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
            reflectiveCurveTo(17.52f, 2f, 12f, 2f)
            close()
            moveTo(12f, 20f)
            curveToRelative(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
            reflectiveCurveToRelative(3.58f, -8f, 8f, -8f)
            reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
            reflectiveCurveToRelative(-3.58f, 8f, -8f, 8f)
            close()
        }
        val f = builder.build()
        AppUiHelpers.radioButtonUncheckedIcon = f
        return f
    }

abstract class AppUiHelpers {

    abstract fun applyPoint(target: PointTarget, x: Float, y: Float)

    abstract fun onFailure(error: Throwable)

    abstract fun onPayload(event: PayloadEvent)

    companion object {
        @JvmField
        var radioButtonUncheckedIcon: ImageVector? = null
    }
}
