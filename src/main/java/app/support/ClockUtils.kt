/*
 * Collects unrelated helpers that share one singleton: edge-effect pull and distance calls split
 * by Android API level, a parser that turns a binary payload of sized atoms into mesh descriptors,
 * string indent and margin trimming, argument and null checks, a Compose pressed-state tracker,
 * drawable-to-bitmap conversion, and vector icons built from path commands. The icon methods use
 * their matching nullable fields as caches: the first call builds and stores the ImageVector, and
 * later calls return the stored one. The parser keeps no state between calls. The other helpers
 * are stateless and can be called in any order.
 */
package app.support

import A4.m_2
import androidx.compose.ui.graphics.vector.PathNode
import E2.I_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.TextureView
import android.widget.EdgeEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.internal.maps.zzi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.AcceptanceStats
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.ProfileCompletionQuestionType
import com.seltetix.core.models.ProfileCompletionResponse
import com.seltetix.core.models.RideCancelStats
import com.seltetix.core.models.RideRateLimit
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.TrustedContact
import com.seltetix.core.models.User
import java.util.Date
import java.util.Locale
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.roundToInt
import n2.o_2
import n2.u_2
import t0.P_2
import app.ride.mapping.q_2
import androidx.compose.ui.graphics.vector.ImageVector

object ClockUtils {
    @Volatile var cacheA: C2.c_2? = null
    @Volatile var cacheB: C2.c_2? = null
    @Volatile var cacheC: C2.c_2? = null
    @Volatile var cacheD: C2.c_2? = null

    var markerIcon: zzi? = null

    // Lazily built vector icons, cached after the first build.
    var helpIcon: ImageVector? = null
    var sendIcon: ImageVector? = null
    var airplaneModeIcon: ImageVector? = null
    var walletIcon: ImageVector? = null
    var campaignIcon: ImageVector? = null
    var creditCardIcon: ImageVector? = null
    var editIcon: ImageVector? = null
    var groupIcon: ImageVector? = null
    var inventoryIcon: ImageVector? = null
    var accountIcon: ImageVector? = null
    var myLocationIcon: ImageVector? = null
    var locationIcon: ImageVector? = null
    var groupIcon2: ImageVector? = null
    var shareIcon: ImageVector? = null
    var tagIcon: ImageVector? = null
    var visibilityIcon: ImageVector? = null


    var defaultIcon: ImageVector? = null

    /**
     * Upper bound on the vertex count that parseFrames accepts in one mesh atom; larger counts
     * make the whole parse return null before any float array is allocated.
     */
    private const val maxDecodedFrame = 10_000

    /** Pulls the edge effect; returns the overscroll that was consumed. */
    fun pullEdgeEffect(edgeEffect: EdgeEffect, overscroll: Float, displacement: Float): Float {
        // From API 31 (S) the call goes to P1.e_2.c and its result is returned as the consumed
        // amount.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            P1.e_2.c(edgeEffect, overscroll, displacement)
        } else {
            P1.d_2.a(edgeEffect, overscroll, displacement)
            // Below S, P1.d_2.a is still called, but the full requested overscroll is reported as
            // consumed.
            overscroll
        }
    }

    /**
     * Below API 31 no distance is queried and 0f is returned.
     */
    fun edgeEffectDistance(edgeEffect: EdgeEffect): Float =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) P1.e_2.b(edgeEffect) else 0f



    /**
     * Parses a projection box payload ("dfl8" deflate-compressed or "raw ") into its meshes.
     * Returns null when the data is malformed.
     */
    fun parseFrames(audioBuffer: o_2): ArrayList<D2.e_2>? {
        // buffer starts as the input and is replaced by a fresh o_2 only on the compressed path,
        // so the atom loop below reads from whichever one holds the uncompressed bytes.
        var buffer = audioBuffer
        // A nonzero result from t() rejects the payload before the format value is read.
        if (audioBuffer.t() != 0) return null
        audioBuffer.G(7)
        val format = audioBuffer.g()
        if (format == 1684433976) { // "dfl8"
            buffer = o_2()
            // Inflater(true) selects raw deflate with no zlib header or checksum, so the
            // compressed bytes must carry none.
            val inflater = Inflater(true)
            try {
                if (!u_2.y(audioBuffer, buffer, inflater)) return null
            } finally {
                // end() runs in finally so the inflater's native resources are released whether
                // u_2.y succeeds, fails, or throws.
                inflater.end()
            }
        } else if (format != 1918990112) { // "raw "
            return null
        }
        // If the buffer holds no mesh atoms the list comes back empty rather than null. Any later
        // failure returns null and discards meshes already collected.
        val mslist = ArrayList<D2.e_2>()
        var position = buffer.b
        val endPosition = buffer.c
        while (position < endPosition) {
            val atomEnd = buffer.g() + position
            // Each atom's end is its size plus its start. A size of 0 or a negative size gives
            // atomEnd <= position and is rejected, which keeps the loop from spinning in place. An
            // end past endPosition is also rejected, e.g. position 90, size 20, endPosition 100.
            if (atomEnd <= position || atomEnd > endPosition) return null
            // Atoms whose type value differs from the mesh tag are skipped: the loop resumes at
            // atomEnd without reading their contents.
            if (buffer.g() != 1835365224) { // "mesh"
                buffer.F(atomEnd)
                position = atomEnd
                continue
            }
            val vertexCount = buffer.g()
            if (vertexCount < 0 || vertexCount > maxDecodedFrame) return null
            // Each value from g() is taken as raw IEEE-754 bits, so vertices is a table of floats
            // that later indices point into.
            val vertices = FloatArray(vertexCount) { Float.fromBits(buffer.g()) }
            val coordinateCount = buffer.g()
            if (coordinateCount < 0 || coordinateCount > 32_000) return null
            val log2 = ln(2.0)
            // Bit width of each encoded index is ceil(log2(2 × vertexCount)), which leaves room
            // for the sign bit of the zig-zag code. For example, 100 vertices give log2(200) ≈
            // 7.64, so 8 bits; 1 vertex gives 1 bit.
            val vertexIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
            val reader = I_2(buffer.a, buffer.a.size)
            reader.q(buffer.b * 8)
            // Each coordinate holds five zig-zag delta-encoded vertex indices (x, y, z, u, v).
            val components = FloatArray(coordinateCount * 5)
            // One running index per component. It is carried from each coordinate to the next
            // within this atom and starts at zero for every new atom.
            val previousIndices = IntArray(5)
            var indexPointer = 0
            for (coordinate in 0 until coordinateCount) {
                for (componentIndex in 0 until 5) {
                    val encoded = reader.i(vertexIndexBits)
                    // Zig-zag decoding maps the unsigned code back to a signed delta: 0→0, 1→−1,
                    // 2→1, 3→−2, 4→2. The delta is then added to the same component's previous
                    // index; e.g. previous 10 and code 3 gives 8.
                    val index = ((encoded shr 1) xor -(encoded and 1)) + previousIndices[componentIndex]
                    // Bounds check against the vertex table. Without it, a bad delta would index
                    // outside vertices and throw instead of returning null.
                    if (index >= vertexCount || index < 0) return null
                    components[indexPointer] = vertices[index]
                    previousIndices[componentIndex] = index
                    indexPointer++
                }
            }
            // Rounds the value up to the next multiple of 8, so 13 becomes 16 and 16 stays 16.
            reader.q((reader.g() + 7) and 7.inv()) // byte alignment
            val subcount = reader.i(32)
            // Each sub-mesh header takes at least 48 bits (texture id, draw mode, vertex count).
            val remainingBits = atomEnd.toLong() * 8 - reader.g().toLong()
            // Rejects sub-mesh counts that could not fit in the rest of the atom. For example,
            // atomEnd 100 gives 800 bits; if the reader is at 500, then 300 / 48 = 6, so at most 6
            // sub-meshes are accepted.
            if (subcount < 0 || subcount.toLong() > remainingBits / 48) return null
            val descriptorList = arrayOfNulls<D2.f_2>(subcount)
            for (subMeshIndex in 0 until subcount) {
                val textureId = reader.i(8)
                val drawMode = reader.i(8)
                val subVertexCount = reader.i(32)
                // Caps each sub-mesh's vertex count so a corrupt value cannot force huge position
                // and texture arrays.
                if (subVertexCount < 0 || subVertexCount > 128_000) return null
                // Same sizing rule as the vertex indices, applied to coordinates: 1000 coordinates
                // give ceil(log2(2000)) = 11 bits per code.
                val coordinateIndexBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
                val positions = FloatArray(subVertexCount * 3)
                val textureCoords = FloatArray(subVertexCount * 2)
                // The running coordinate index restarts at 0 for every sub-mesh. Each decoded
                // delta moves it from the previous vertex's coordinate.
                var coordinateIndex = 0
                for (vertex in 0 until subVertexCount) {
                    val encoded = reader.i(coordinateIndexBits)
                    coordinateIndex = ((encoded shr 1) xor -(encoded and 1)) + coordinateIndex
                    if (coordinateIndex < 0 || coordinateIndex >= coordinateCount) return null
                    val positionOffset = vertex * 3
                    // components holds five floats per coordinate. The first three go to positions
                    // (3 per vertex) and the last two to textureCoords (2 per vertex); e.g.
                    // coordinate 4 reads components[20..24].
                    val componentOffset = coordinateIndex * 5
                    positions[positionOffset] = components[componentOffset]
                    positions[positionOffset + 1] = components[componentOffset + 1]
                    positions[positionOffset + 2] = components[componentOffset + 2]
                    val textureOffset = vertex * 2
                    textureCoords[textureOffset] = components[componentOffset + 3]
                    textureCoords[textureOffset + 1] = components[componentOffset + 4]
                }
                // Every slot of descriptorList is filled before it is wrapped at 209, so no null
                // entry reaches D2.e_2 unless subcount is 0, which gives an empty array.
                descriptorList[subMeshIndex] = D2.f_2(textureId, drawMode, positions, textureCoords)
            }
            mslist.add(D2.e_2(descriptorList))
            // After a mesh atom the loop continues at atomEnd, so any bytes left unread inside the
            // atom are ignored.
            buffer.F(atomEnd)
            position = atomEnd
        }
        return mslist
    }




    /** Removes the common minimal indent and blank first/last lines. */
    fun trimIndentOf(s: String): String {
        val lines = s.lines()
        val nonBlank = lines.filter { it.isNotBlank() }
        // The common indent is the smallest count of leading whitespace characters over non-blank
        // lines. Tabs and spaces count one each. With no non-blank lines it is 0.
        val indent = nonBlank.minOfOrNull { line -> line.indexOfFirst { !it.isWhitespace() }.let { if (it == -1) line.length else it } } ?: 0
        // Only a blank first or last line is removed; blank lines in the middle stay and shrink to
        // "". Example: "\n    a\n      b\n" gives indent 4 and the result "a\n  b". Empty input
        // yields "".
        return lines.mapIndexedNotNull { idx, line ->
            if ((idx == 0 || idx == lines.size - 1) && line.isBlank()) null else line.drop(indent)
        }.joinToString("\n")
    }

    /** Strips leading whitespace followed by `|` from each line and drops blank first/last lines. */
    fun trimMarginPrefix(s: String): String {
        require("|".isNotBlank()) { "marginPrefix must be non-blank string." }
        // A line loses its leading whitespace and one "|" only when "|" follows the whitespace;
        // e.g. "  |abc" becomes "abc" and "|| a" becomes "| a". Lines without the prefix are kept
        // unchanged, leading whitespace included.
        return s.lines().mapIndexedNotNull { idx, line ->
            if ((idx == 0 || idx == s.lines().size - 1) && line.isBlank()) null
            else line.trimStart().let { trimmed ->
                if (trimmed.startsWith("|")) trimmed.substring(1) else line
            }
        }.joinToString("\n")
    }


    fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
        when {
            // A supplied transform always wins, even for null or CharSequence elements.
            transform != null -> builder.append(transform(element))
            // A null element goes through StringBuilder.append(CharSequence), which writes the
            // text "null".
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            // A Char is appended as a single character rather than through toString().
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }


    /**
     * The message is evaluated by the caller even when the check passes.
     */
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Zero passes. Only negative values throw, and the exception carries no message.
     */
    fun checkNonNegative(value: Int) {
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Throws NullPointerException rather than IllegalArgumentException, so callers catching
     * argument errors will not see it.
     */
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Behaves the same as checkNotNull: a null value throws NullPointerException with the given
     * message.
     */
    fun ensureNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    @Composable
    fun collectPressedAsState(interactionSource: InteractionSource): MutableState<Boolean> {
        // The state is remembered without a key, so it survives a change of interactionSource and
        // keeps its last value until the new source emits.
        val isPressed = remember { mutableStateOf(false) }
        // Keyed on interactionSource: a new source cancels the old collection and starts a new one
        // with an empty presses list.
        LaunchedEffect(interactionSource) {
            // Presses are tracked individually so overlapping presses are handled. With press A
            // and press B active, releasing A leaves the state true, and it only turns false once
            // B is released or cancelled.
            val presses = mutableListOf<PressInteraction.Press>()
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                // Set after every interaction, including types not matched above, which just
                // rewrite the current value.
                isPressed.value = presses.isNotEmpty()
            }
        }
        return isPressed
    }

    /** Converts a drawable to a bitmap, reusing the drawable's own bitmap when it already fits. */
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: L3.g_2,
        scale: L3.f_2,
        allowInexactSize: Boolean,
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A null or HARDWARE request is treated as ARGB_8888, so an existing ARGB_8888 bitmap
            // can satisfy a HARDWARE request.
            val safeConfig = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
            if (bitmap.config == safeConfig) {
                // With inexact size allowed, a bitmap whose config matches is returned as is,
                // whatever its dimensions.
                if (allowInexactSize) {
                    return bitmap
                }
                // When size equals L3.g_2.c, the source width and height are used as the target,
                // so the multiplier is computed against the bitmap's own size.
                val original = L3.g_2.c
                val multiplier = android.support.v4.media.session.b_2.c(
                    bitmap.width,
                    bitmap.height,
                    if (size == original) bitmap.width else N3.h_2.d(size.a, scale),
                    if (size == original) bitmap.height else N3.h_2.d(size.b, scale),
                    scale,
                )
                // The existing bitmap is reused only when the multiplier is exactly 1.0; any other
                // value falls through to redrawing.
                if (multiplier == 1.0) {
                    return bitmap
                }
            }
        }
        // mutate() keeps the bounds change below from affecting other drawables that share state
        // loaded from the same resource.
        val mutableDrawable = drawable.mutate()
        val bitmapDrawable = mutableDrawable as? BitmapDrawable
        // Drawables without an intrinsic size, which report 0 or −1, are drawn as 512 pixels on
        // that side.
        val srcWidth = (bitmapDrawable?.bitmap?.width ?: mutableDrawable.intrinsicWidth).let { if (it > 0) it else 512 }
        val srcHeight = (bitmapDrawable?.bitmap?.height ?: mutableDrawable.intrinsicHeight).let { if (it > 0) it else 512 }
        val original = L3.g_2.c
        val multiplier = android.support.v4.media.session.b_2.c(
            srcWidth,
            srcHeight,
            if (size == original) srcWidth else N3.h_2.d(size.a, scale),
            if (size == original) srcHeight else N3.h_2.d(size.b, scale),
            scale,
        )
        // Output size is the source size times the multiplier, rounded. For example, 200×100 with
        // multiplier 0.5 gives a 100×50 bitmap.
        val width = (srcWidth * multiplier).roundToInt()
        val height = (multiplier * srcHeight).roundToInt()
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
        )
        // The current bounds are saved so they can be restored after drawing into the bitmap with
        // bounds covering the whole bitmap.
        val bounds = mutableDrawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        mutableDrawable.setBounds(0, 0, width, height)
        mutableDrawable.draw(Canvas(bitmap))
        mutableDrawable.setBounds(left, top, right, bottom)
        return bitmap
    }

    fun airplaneModeIcon(): ImageVector {
        // The cache check is the first step in every icon method below: a stored vector is
        // returned without rebuilding.
        airplaneModeIcon?.let { return it }
        // Each icon uses a 24×24 size and viewport. Only the "AutoMirrored" icons (Help and Send)
        // pass true in the boolean slot; all others pass false.
        val builder = z0.e_2("Filled.AirplanemodeActive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = Y6.g_2(2)
        path.r(22.0f, 16.0f)
        path.v(-2.0f)
        path.q(-8.5f, -5.0f)
        path.u(3.5f)
        path.k(13.5f, 2.67f, 12.83f, 2.0f, 12.0f, 2.0f)
        path.t(-1.5f, 0.67f, -1.5f, 1.5f)
        path.u(9.0f)
        path.p(2.0f, 14.0f)
        path.v(2.0f)
        path.q(8.5f, -2.5f)
        path.u(19.0f)
        path.p(8.0f, 20.5f)
        path.p(8.0f, 22.0f)
        path.q(4.0f, -1.0f)
        path.q(4.0f, 1.0f)
        path.q(0.0f, -1.5f)
        path.p(13.5f, 19.0f)
        path.v(-5.5f)
        path.p(22.0f, 16.0f)
        // This icon's outline is a single closed subpath.
        path.j()
        z0.e_2.a(builder, path.b, fill)
        // also() stores the built vector in the field before returning it, so later calls take the
        // cached path above.
        return builder.b().also { airplaneModeIcon = it }
    }

    fun campaignIcon(): ImageVector {
        campaignIcon?.let { return it }
        val builder = z0.e_2("Filled.Campaign", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = Y6.g_2(2)
        path.r(18.0f, 11.0f)
        path.v(2.0f)
        path.o(4.0f)
        path.v(-2.0f)
        path.o(-4.0f)
        // Campaign closes five subpaths in turn, each started from a new absolute point.
        path.j()
        path.r(16.0f, 17.61f)
        path.l(0.96f, 0.71f, 2.21f, 1.65f, 3.2f, 2.39f)
        path.l(0.4f, -0.53f, 0.8f, -1.07f, 1.2f, -1.6f)
        path.l(-0.99f, -0.74f, -2.24f, -1.68f, -3.2f, -2.4f)
        path.l(-0.4f, 0.54f, -0.8f, 1.08f, -1.2f, 1.61f)
        path.j()
        path.r(20.4f, 5.6f)
        path.l(-0.4f, -0.53f, -0.8f, -1.07f, -1.2f, -1.6f)
        path.l(-0.99f, 0.74f, -2.24f, 1.68f, -3.2f, 2.4f)
        path.l(0.4f, 0.53f, 0.8f, 1.07f, 1.2f, 1.6f)
        path.l(0.96f, -0.72f, 2.21f, -1.65f, 3.2f, -2.4f)
        path.j()
        path.r(4.0f, 9.0f)
        path.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.v(2.0f)
        path.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.o(1.0f)
        path.v(4.0f)
        path.o(2.0f)
        path.v(-4.0f)
        path.o(1.0f)
        path.q(5.0f, 3.0f)
        path.p(13.0f, 6.0f)
        path.p(8.0f, 9.0f)
        path.p(4.0f, 9.0f)
        path.j()
        path.r(15.5f, 12.0f)
        path.l(0.0f, -1.33f, -0.58f, -2.53f, -1.5f, -3.35f)
        path.v(6.69f)
        path.l(0.92f, -0.81f, 1.5f, -2.01f, 1.5f, -3.34f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { campaignIcon = it }
    }

    fun creditCardIcon(): ImageVector {
        creditCardIcon?.let { return it }
        val builder = z0.e_2("Filled.CreditCard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = m_2.e(20.0f, 4.0f, 4.0f, 4.0f)
        path.l(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
        path.p(2.0f, 18.0f)
        path.l(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.o(16.0f)
        path.l(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
        path.p(22.0f, 6.0f)
        path.l(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
        m_2.v(path, 20.0f, 18.0f, 4.0f, 18.0f)
        path.v(-6.0f)
        path.o(16.0f)
        path.v(6.0f)
        // Credit card closes two subpaths: the card outline with its lower cutout, and the stripe
        // band.
        path.j()
        path.r(20.0f, 8.0f)
        path.p(4.0f, 8.0f)
        path.p(4.0f, 6.0f)
        path.o(16.0f)
        path.v(2.0f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { creditCardIcon = it }
    }

    fun editIcon(): ImageVector {
        editIcon?.let { return it }
        val builder = z0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = Y6.g_2(2)
        path.r(3.0f, 17.25f)
        path.u(21.0f)
        path.o(3.75f)
        path.p(17.81f, 9.94f)
        path.q(-3.75f, -3.75f)
        path.p(3.0f, 17.25f)
        // Edit closes two subpaths: the pencil body and the separate tip cap.
        path.j()
        path.r(20.71f, 7.04f)
        path.l(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        path.q(-2.34f, -2.34f)
        path.l(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        path.q(-1.83f, 1.83f)
        path.q(3.75f, 3.75f)
        path.q(1.83f, -1.83f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { editIcon = it }
    }

    fun groupIcon(): ImageVector {
        groupIcon?.let { return it }
        val builder = z0.e_2("Filled.Group", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = m_2.d(16.0f, 11.0f)
        path.l(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
        path.s(17.66f, 5.0f, 16.0f, 5.0f)
        path.l(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        path.t(1.34f, 3.0f, 3.0f, 3.0f)
        // Group closes four subpaths: two heads followed by two bodies.
        path.j()
        path.r(8.0f, 11.0f)
        path.l(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
        path.s(9.66f, 5.0f, 8.0f, 5.0f)
        path.k(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f)
        path.t(1.34f, 3.0f, 3.0f, 3.0f)
        path.j()
        path.r(8.0f, 13.0f)
        path.l(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f)
        path.p(1.0f, 19.0f)
        path.o(14.0f)
        path.v(-2.5f)
        path.l(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
        path.j()
        path.r(16.0f, 13.0f)
        path.l(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f)
        path.l(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f)
        path.p(17.0f, 19.0f)
        path.o(6.0f)
        path.v(-2.5f)
        path.l(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { groupIcon = it }
    }

    fun helpIcon(): ImageVector {
        helpIcon?.let { return it }
        // The true flag matches this icon's "AutoMirrored" name.
        val builder = z0.e_2("AutoMirrored.Filled.Help", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val fill = P_2(t0.s_2.b)
        val path = m_2.d(12.0f, 2.0f)
        path.k(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.t(4.48f, 10.0f, 10.0f, 10.0f)
        path.t(10.0f, -4.48f, 10.0f, -10.0f)
        path.s(17.52f, 2.0f, 12.0f, 2.0f)
        path.j()
        path.r(13.0f, 19.0f)
        path.o(-2.0f)
        path.v(-2.0f)
        path.o(2.0f)
        path.v(2.0f)
        // Help closes three subpaths: the circle, the dot, and the question mark's curve.
        path.j()
        path.r(15.07f, 11.25f)
        path.q(-0.9f, 0.92f)
        path.k(13.45f, 12.9f, 13.0f, 13.5f, 13.0f, 15.0f)
        path.o(-2.0f)
        path.v(-0.5f)
        path.l(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
        path.q(1.24f, -1.26f)
        path.l(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
        path.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.t(-2.0f, 0.9f, -2.0f, 2.0f)
        path.p(8.0f, 9.0f)
        path.l(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
        path.t(4.0f, 1.79f, 4.0f, 4.0f)
        path.l(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { helpIcon = it }
    }

    fun inventoryIcon(): ImageVector {
        inventoryIcon?.let { return it }
        val builder = z0.e_2("Filled.Inventory2", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = Y6.g_2(2)
        path.r(20.0f, 2.0f)
        path.n(4.0f)
        path.k(3.0f, 2.0f, 2.0f, 2.9f, 2.0f, 4.0f)
        path.v(3.01f)
        path.k(2.0f, 7.73f, 2.43f, 8.35f, 3.0f, 8.7f)
        path.u(20.0f)
        path.l(0.0f, 1.1f, 1.1f, 2.0f, 2.0f, 2.0f)
        path.o(14.0f)
        path.l(0.9f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.u(8.7f)
        path.l(0.57f, -0.35f, 1.0f, -0.97f, 1.0f, -1.69f)
        path.u(4.0f)
        path.k(22.0f, 2.9f, 21.0f, 2.0f, 20.0f, 2.0f)
        // Inventory closes three subpaths: the box, the handle slot, and the lid.
        path.j()
        path.r(15.0f, 14.0f)
        path.n(9.0f)
        path.v(-2.0f)
        path.o(6.0f)
        path.u(14.0f)
        path.j()
        path.r(20.0f, 7.0f)
        path.n(4.0f)
        path.u(4.0f)
        path.o(16.0f)
        path.u(7.0f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { inventoryIcon = it }
    }

    fun myLocationIcon(): ImageVector {
        myLocationIcon?.let { return it }
        val builder = z0.e_2("Filled.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = m_2.d(12.0f, 8.0f)
        path.l(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
        path.t(1.79f, 4.0f, 4.0f, 4.0f)
        path.t(4.0f, -1.79f, 4.0f, -4.0f)
        path.t(-1.79f, -4.0f, -4.0f, -4.0f)
        // My-location closes three subpaths: the center dot, the outer crosshair ring with ticks,
        // and the inner ring.
        path.j()
        path.r(20.94f, 11.0f)
        path.l(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
        path.p(13.0f, 1.0f)
        path.o(-2.0f)
        path.v(2.06f)
        path.k(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
        path.p(1.0f, 11.0f)
        path.v(2.0f)
        path.o(2.06f)
        path.l(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
        path.p(11.0f, 23.0f)
        path.o(2.0f)
        path.v(-2.06f)
        path.l(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
        path.p(23.0f, 13.0f)
        path.v(-2.0f)
        path.o(-2.06f)
        path.j()
        path.r(12.0f, 19.0f)
        path.l(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
        path.t(3.13f, -7.0f, 7.0f, -7.0f)
        path.t(7.0f, 3.13f, 7.0f, 7.0f)
        path.t(-3.13f, 7.0f, -7.0f, 7.0f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { myLocationIcon = it }
    }

    fun sendIcon(): ImageVector {
        sendIcon?.let { return it }
        val builder = z0.e_2("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val fill = P_2(t0.s_2.b)
        val nodes = ArrayList<Any>(32)
        // Built from PathNode objects rather than the path helper. The outline runs from (2.01,
        // 21) to (23, 12) to (2.01, 3) to (2, 10). The relative steps then reach (17, 12) and (2,
        // 14), and Close returns to (2.01, 21).
        nodes.add(PathNode.MoveTo(2.01f, 21.0f))
        nodes.add(PathNode.LineTo(23.0f, 12.0f))
        nodes.add(PathNode.LineTo(2.01f, 3.0f))
        nodes.add(PathNode.LineTo(2.0f, 10.0f))
        nodes.add(PathNode.RelativeLineTo(15.0f, 2.0f))
        nodes.add(PathNode.RelativeLineTo(-15.0f, 2.0f))
        nodes.add(PathNode.Close)
        z0.e_2.a(builder, nodes, fill)
        return builder.b().also { sendIcon = it }
    }

    fun shareIcon(): ImageVector {
        shareIcon?.let { return it }
        val builder = z0.e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = m_2.d(18.0f, 16.08f)
        path.l(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
        path.p(8.91f, 12.7f)
        path.l(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
        path.t(-0.04f, -0.47f, -0.09f, -0.7f)
        path.q(7.05f, -4.11f)
        path.l(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
        path.l(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
        path.t(-1.34f, -3.0f, -3.0f, -3.0f)
        path.t(-3.0f, 1.34f, -3.0f, 3.0f)
        path.l(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
        path.p(8.04f, 9.81f)
        path.k(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
        path.l(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        path.t(1.34f, 3.0f, 3.0f, 3.0f)
        path.l(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
        path.q(7.12f, 4.16f)
        path.l(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
        path.l(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
        path.l(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
        path.t(-1.31f, -2.92f, -2.92f, -2.92f)
        // Share is one closed subpath tracing all three circles and both connecting arms.
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { shareIcon = it }
    }

    fun tagIcon(): ImageVector {
        tagIcon?.let { return it }
        val builder = z0.e_2("Filled.Tag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = Y6.g_2(2)
        path.r(20.0f, 10.0f)
        path.p(20.0f, 8.0f)
        path.o(-4.0f)
        path.p(16.0f, 4.0f)
        path.o(-2.0f)
        path.v(4.0f)
        path.o(-4.0f)
        path.p(10.0f, 4.0f)
        path.p(8.0f, 4.0f)
        path.v(4.0f)
        path.p(4.0f, 8.0f)
        path.v(2.0f)
        path.o(4.0f)
        path.v(4.0f)
        path.p(4.0f, 14.0f)
        path.v(2.0f)
        path.o(4.0f)
        path.v(4.0f)
        path.o(2.0f)
        path.v(-4.0f)
        path.o(4.0f)
        path.v(4.0f)
        path.o(2.0f)
        path.v(-4.0f)
        path.o(4.0f)
        path.v(-2.0f)
        path.o(-4.0f)
        path.v(-4.0f)
        path.o(4.0f)
        // Tag closes two subpaths: the outer hash shape and the inner square hole.
        path.j()
        path.r(14.0f, 14.0f)
        path.o(-4.0f)
        path.v(-4.0f)
        path.o(4.0f)
        path.v(4.0f)
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { tagIcon = it }
    }

    fun visibilityIcon(): ImageVector {
        visibilityIcon?.let { return it }
        val builder = z0.e_2("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = P_2(t0.s_2.b)
        val path = m_2.d(12.0f, 4.5f)
        path.k(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
        path.l(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
        path.t(9.27f, -3.11f, 11.0f, -7.5f)
        path.l(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
        path.j()
        path.r(12.0f, 17.0f)
        path.l(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
        path.t(2.24f, -5.0f, 5.0f, -5.0f)
        path.t(5.0f, 2.24f, 5.0f, 5.0f)
        path.t(-2.24f, 5.0f, -5.0f, 5.0f)
        path.j()
        path.r(12.0f, 9.0f)
        path.l(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        path.t(1.34f, 3.0f, 3.0f, 3.0f)
        path.t(3.0f, -1.34f, 3.0f, -3.0f)
        path.t(-1.34f, -3.0f, -3.0f, -3.0f)
        // Visibility closes three subpaths: the eye outline, the iris ring, and the pupil.
        path.j()
        z0.e_2.a(builder, path.b, fill)
        return builder.b().also { visibilityIcon = it }
    }



}
