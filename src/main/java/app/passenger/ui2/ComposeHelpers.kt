package app.passenger.ui2

import android.os.Bundle
import com.google.android.libraries.places.internal.zzasx
import com.google.android.recaptcha.internal.zzjg
import java.util.HashMap
import kotlin.KotlinNothingValueException
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap

/**
 * The fragment is appended through its own toString, so the text depends on that type's string
 * form.
 */
fun concatFragment(prefix: String, fragment: androidx.fragment.app.I_2, suffix: String) = StringBuilder(prefix).apply {
    append(fragment)
    append(suffix)
}.toString()

/**
 * The suffix sits between the two numbers, so ("a", 1, 2, "-") yields "a1-2", not "a12-".
 */
fun concatIntPair(prefix: String, first: Int, second: Int, suffix: String) = StringBuilder(prefix).apply {
    append(first)
    append(suffix)
    append(second)
}.toString()

fun concatStrings(a: String, b: String): String = a + b

fun concatThree(a: String, b: String, c: String) = StringBuilder(a).apply {
    append(b)
    append(c)
}.toString()

fun appendFourStrings(builder: StringBuilder, a: String, b: String, c: String, d: String) {
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
}

/**
 * Order matters for the composer: the flag is recorded first, then the index group, then the host.
 */
fun bindCheckedOption(composer: Composer, checked: Boolean, index: Int, host: androidx.navigation.NavHostController) = composer.run {
    q(checked)
    Z(index)
    j(host)
}

fun appendInt(value: Int, prefix: String) = StringBuilder(prefix).apply {
    append(value)
}.toString()

fun appendLong(value: Long, prefix: String) = StringBuilder(prefix).apply {
    append(value)
}.toString()

fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String {
    builder.append(value)
    builder.append(ch)
    return builder.toString()
}

fun surroundInt(value: Int, prefix: String, suffix: String): String {
    return StringBuilder(prefix)
        .append(value)
        .append(suffix)
        .toString()
}

fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, text: String, ch: Char): String {
    builder.append(text)
    builder.append(ch)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun buildLongSegment(prefix: String, suffix: String, value: Long) = StringBuilder(prefix).apply {
    append(value)
    append(suffix)
}

fun buildThreeStrings(a: String, b: String, c: String) = StringBuilder(a).apply {
    append(b)
    append(c)
}

fun buildFiveStrings(a: String, b: String, c: String, d: String, e: String) = StringBuilder(a).apply {
    append(b)
    append(c)
    append(d)
    append(e)
}

/**
 * The key group opened with Z is closed by t only after the value is rendered, so the render runs
 * inside that group.
 */
fun renderWithPadding(composer: Composer, key: Int, value: Int, inner: Composer): String {
    composer.startReplaceGroup(key)
    val s = android.support.v4.media.session.b_2.v(value, inner)
    composer.endReplaceGroup()
    return s
}

/**
 * If both keys are equal the second value wins, because the second put overwrites the first.
 */
fun putTwoEntries(value: Int, map: HashMap<String, Int>, key: String, otherValue: Int, otherKey: String) {
    map.put(key, value)
    map.put(otherKey, otherValue)
}

/**
 * Only key is read; the other parameters have no effect on the result.
 */
fun getBundleValue(bundle: Bundle, bundleName: String, value: String, valueName: String, key: String) = bundle.get(key)

fun rememberDimension(dp: Float, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int) = E.I0_2.a(E.k(dp), verticalAlignment, composer, changed)

/**
 * The returned exception is never reached in normal flow when the call before it throws; callers
 * write "throw throwIllegalState(...)" so the expression still has type Nothing.
 */
fun throwIllegalState(message: String): KotlinNothingValueException {
    I0.a_2.c(message)
    return KotlinNothingValueException()
}

fun logWithPrefix(value: Int, prefix: String, tag: String) {
    n2.a_2.t(tag, StringBuilder(prefix).apply {
        append(value)
    }.toString())
}

fun createThemeColors(composer: Composer, measurePolicy: MeasurePolicy, composer1: Composer, compositionLocalMap: CompositionLocalMap): Function2<*, *, Unit> {
    a0.b_2.r(composer, measurePolicy, L0.k.c())
    a0.b_2.r(composer1, compositionLocalMap, L0.k.e())
    return L0.k.b()
}

/**
 * Int addition wraps silently on overflow.
 */
fun sumRequestCodes(requestCode: Int, second: Int, third: Int) = zzjg.zzx(requestCode) + second + third

fun sumPlaceCodes(placeCode: Int, second: Int, third: Int) = zzasx.zzB(placeCode) + second + third

/**
 * Only the conversion to Int runs; the other arguments are not used.
 */
fun validateNumberAndArgs(number: Number, validator: androidx.compose.animation.AnimatedContentScope, key: String, alignment: androidx.navigation.NavBackStackEntry, label: String) {
    number.toInt()
}

fun validateIndices(a: Int, b: Int, c: Int, d: Int, e: Int) {
    n2.u_2.z(a)
    n2.u_2.z(b)
    n2.u_2.z(c)
    n2.u_2.z(d)
    n2.u_2.z(e)
}
