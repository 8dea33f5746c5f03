/*
 * Collects small shared helpers for joining strings and numbers with StringBuilder, bracketing
 * Compose reads inside replace groups, and starting vector paths. Helpers that take a builder
 * append to it, and most of them return its whole contents, not just the new part; the
 * build-prefixed ones return the builder itself so callers can keep appending. bindCheckedOption
 * and restartAndChanged end the open group and leave the one they start for the caller to close,
 * while groupedString opens and closes its own.
 */
package ui

import android.os.Bundle
import com.google.protobuf.CodedOutputStream
import java.util.HashMap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * R8 outlined helpers (own code, no library counterpart) that screens and value classes share:
 * string building, composer groups, measure policies and string resources read in a group.
 */
object ComposeHelpers {
/**
 * The fragment is appended through its toString, between prefix and suffix.
 */
fun concatFragment(prefix: String, fragment: androidx.fragment.app.Fragment, suffix: String) = StringBuilder(prefix).apply {
    append(fragment)
    append(suffix)
}.toString()

/**
 * The suffix goes between the two numbers, not after them, so ("a", 1, 2, "-") gives "a1-2".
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

@JvmStatic
fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String) {
    // Appends the four strings in argument order and returns nothing; callers read the builder
    // afterwards.
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
}

@JvmStatic
fun bindCheckedOption(composer: Composer, checked: Boolean, index: Int, host: androidx.navigation.NavHostController) = composer.run {
    // The group being closed is ended as a node when checked is true, otherwise as a replace
    // group, so the end call must match how that group was started.
    if (checked) endNode() else endReplaceGroup()
    startReplaceGroup(index)
    // The result is whether host differs from the value recorded at this slot in the last
    // composition.
    changed(host)
}

fun appendInt(value: Int, prefix: String) = StringBuilder(prefix).apply {
    append(value)
}.toString()

fun appendLong(value: Long, prefix: String) = StringBuilder(prefix).apply {
    append(value)
}.toString()

@JvmStatic
fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
    // The returned string holds everything in the builder, including text from before this call:
    // with "x" already inside, (5, "y") returns "x5y".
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

/**
 * Same result shape as appendIntAndString, but with a Long and the builder passed last.
 */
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

@JvmStatic
fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Returns the StringBuilder, not a String; call toString to finish it.
 */
fun buildLongSegment(prefix: String, suffix: String, value: Long) = StringBuilder(prefix).apply {
    append(value)
    append(suffix)
}

fun buildThreeStrings(a: String, b: String, c: String) = StringBuilder(a).apply {
    append(b)
    append(c)
}

@JvmStatic
fun buildFiveStrings(a: String, b: String, c: String, d: String, e: String) = StringBuilder(a).apply {
    append(b)
    append(c)
    append(d)
    append(e)
}

fun groupedString(composer: Composer, key: Int, value: Int, inner: Composer): String {
    // The read happens inside a replace group keyed by key, and the group is ended before the
    // string is returned.
    composer.startReplaceGroup(key)
    val s = android.support.v4.media.session.b_2.v(value, inner)
    composer.endReplaceGroup()
    return s
}

fun putTwoEntries(value: Int, map: HashMap<String, Int>, key: String, otherValue: Int, otherKey: String) {
    // If key equals otherKey, otherValue overwrites value.
    map.put(key, value)
    map.put(otherKey, otherValue)
}

/**
 * Only key is read from the bundle, and the result is null when that key is absent.
 */
fun getBundleValue(bundle: Bundle, bundleName: String, value: String, valueName: String, key: String) = bundle.get(key)

fun rowMeasurePolicy(dp: Float, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int) = E.I0_2.a(E.k(dp), verticalAlignment, composer, changed)

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")
fun throwIllegalState(message: String): KotlinNothingValueException {
    I0.a_2.c(message)
    return KotlinNothingValueException()
}

fun logWithPrefix(value: Int, prefix: String, tag: String) {
    // Logs at warning level under tag, with prefix and value joined with no separator, so value 3
    // and prefix "n=" log "n=3".
    androidx.media3.common.util.Log.w(tag, StringBuilder(prefix).apply {
        append(value)
    }.toString())
}

fun applyMeasurePolicyAndLocals(composer: Composer, measurePolicy: MeasurePolicy, composer1: Composer, compositionLocalMap: CompositionLocalMap): Function2<*, Int, Unit> {
    a0.b_2.r(composer, measurePolicy, L0.k.c())
    a0.b_2.r(composer1, compositionLocalMap, L0.k.e())
    return L0.k.b()
}

/**
 * Byte size of requestCode as an unsigned 32-bit varint (1 to 5 bytes, and 5 for any negative int)
 * plus the other two; 300 takes 2 bytes, so (300, 4, 1) gives 7.
 */
fun sumRequestCodes(requestCode: Int, second: Int, third: Int) = CodedOutputStream.computeUInt32SizeNoTag(requestCode) + second + third

/**
 * Same sum as sumRequestCodes, applied to placeCode.
 */
fun sumPlaceCodes(placeCode: Int, second: Int, third: Int) = CodedOutputStream.computeUInt32SizeNoTag(placeCode) + second + third

@JvmStatic
fun validateNumberAndArgs(number: Number, validator: androidx.compose.animation.AnimatedContentScope, key: String, alignment: androidx.navigation.NavBackStackEntry, label: String) {
    number.toInt()
}

fun validateIndices(a: Int, b: Int, c: Int, d: Int, e: Int) {
    androidx.media3.common.util.Util.intToStringMaxRadix(a)
    androidx.media3.common.util.Util.intToStringMaxRadix(b)
    androidx.media3.common.util.Util.intToStringMaxRadix(c)
    androidx.media3.common.util.Util.intToStringMaxRadix(d)
    androidx.media3.common.util.Util.intToStringMaxRadix(e)
}

@JvmStatic
fun builderOf(a: String, b: String, c: String, d: String, e: String) = buildFiveStrings(a, b, c, d, e)

/** The string resource read inside its own replace group, closed as a node when node is true. */
fun stringResourceInGroup(composer: Composer, key: Int, id: Int, stringComposer: Composer, node: Boolean): String =
    A4.m_2.B(composer, key, id, stringComposer, node)

/** Closes the current group (a node when node is true), opens the next one and reads its input's change. */
fun restartAndChanged(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean {
    if (node) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changed(value)
}

/** A spacer of the given height, then the string resource. */
fun spacerThenString(modifier: Modifier, height: Float, composer: Composer, id: Int, stringComposer: Composer): String =
    A4.m_2.l(modifier, height, composer, id, stringComposer)

/** A vector path that moves to the first point and draws a line to the second. */
fun startPath(x: Float, y: Float, lineX: Float, lineY: Float): Y6.g_2 = A4.m_2.e(x, y, lineX, lineY)

/** A vector path that starts at the point. */
@JvmStatic
fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

/** Closes the current subpath, then draws a line from the first point to the second. */
fun closeAndStartSegment(path: PathBuilder, x: Float, y: Float, lineX: Float, lineY: Float) {
    path.close().moveTo(x, y).lineTo(lineX, lineY)
}
}
