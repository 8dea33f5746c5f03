/*
 * Bundles stateless helpers that take all their inputs as arguments. They cover Composer call
 * sequences that open a replace group under an integer key and then compare or read a value, plus
 * string concatenation, CueTrack path setup, map copies and reading a binder from a Parcel.
 * Because nothing is stored, what a Composer helper returns depends on the order in which callers
 * invoke these helpers on the same Composer. buildMessage and buildMessageCopy run the same steps,
 * and so do layoutAndFormat and layoutAndFormatCopy.
 */
package app.util

import app.layout.ArrangementSpacing
import app.layout.BoxPolicyFactory
import app.layout.LayoutEmitter
import app.layout.MeasurePolicy2

import androidx.compose.runtime.Composer

import android.os.Parcel
import android.support.v4.media.session.b_2

import androidx.compose.foundation.layout.c_2

import app.binding.TypeBinding
import app.ride.mapping.AppStrings
import app.ride2.CueTrack
import app.ipc.RemoteService
import app.ipc.RemoteServiceStub
import app.lookup.MessageClient
import app.request.ClassRequest
import app.ui.AxisAlignment
import app.ui.ElementModifier
import app.vector.ImageVectorBuilder

import com.seltetix.core.models.Ride

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

import kotlin.NoWhenBranchMatchedException

import app.paint.SolidColorBrush

import app.lookup.PlaceIdLookup

object LocaleStrings {
    /**
     * Reads rideId.id after prepare and before the group keyed by key is opened, then returns what
     * composer.changed reports for that id inside the new group.
     */
    fun hasRideId(key: Int, composer: Composer, rideId: Ride): Boolean {
        composer.prepare()
        val firstVersionStr  = rideId.id
        composer.startReplaceGroup(key)
        return composer.changed(firstVersionStr)
    }

    /**
     * The group is closed before the next one is opened, so one call moves the composer from the
     * current group into the group keyed by i before testing s.
     */
    fun applyAndTest(composer: Composer, key: Boolean, i: Int, s: String): Boolean {
        composer.endGroup(key)
        composer.startReplaceGroup(i);
        return composer.changed(s)
    }

    /**
     * The string is built by b_2.v while the group keyed by i is open on composer, and that group
     * is closed afterwards; destination may be a different Composer from the one whose group is
     * opened.
     */
    fun buildMessage(composer: Composer, i: Int, c: Int, destination: Composer, key: Boolean): String {
        composer.startReplaceGroup(i)
        val s = b_2.v(c, destination)
        composer.endGroup(key)
        return s
    }

    fun layoutAndFormat(context: ElementModifier, dip: Float, layoutFlags: Composer, width: Int, build: Composer): String {
        LayoutEmitter.emit(layoutFlags, c_2.f(context, dip))
        return b_2.v(width, build)
    }

    /**
     * Plain Int arithmetic with multiplication before a truncating division, e.g. width 10,
     * widthHashCode 3, padding 4, gauge 1 gives 30 / 4 = 7, plus 1 = 8; padding 0 throws
     * ArithmeticException and large products wrap silently.
     */
    fun scaleAndOffset(width: Int, widthHashCode: Int, padding: Int, gauge: Int): Int {
        return width * widthHashCode / padding + gauge
    }

    /**
     * Uses String.hashCode, so equal strings give equal results, e.g. "a" hashes to 97, with seed
     * 3 that is 100, and offset 2 gives 200; overflow wraps.
     */
    fun hashWithSeed(hashSeed: Int, offset: Int, rateLimit: String): Int {
        return (rateLimit.hashCode()+hashSeed)*offset
    }

    /**
     * Only floatState is wrapped, in an ArrangementSpacing; the other three arguments go to
     * BoxPolicyFactory.create unchanged.
     */
    fun createFloatState(floatState: Float, pointerInputEvents: AxisAlignment, emptyStrings: Composer, size: Int): MeasurePolicy2 {
        return BoxPolicyFactory.create(ArrangementSpacing(floatState), pointerInputEvents, emptyStrings, size);
    }

    /**
     * Only a moveTo is recorded, so the returned track starts at (x, y) with no segment yet.
     */
    fun newPathAt(x: Float, y: Float): CueTrack {
        val cueTrack = CueTrack(2);
        cueTrack.moveTo(x, y);
        return cueTrack
    }

    /**
     * Despite the name, the segment added is a straight lineTo from (x, y) to (x1, y1).
     */
    fun newPathWithCurve(x: Float, y: Float, x1: Float, y1: Float): CueTrack {
        val cueTrack = CueTrack(2);
        cueTrack.moveTo(x, y);
        cueTrack.lineTo(x1, y1);
        return cueTrack
    }

    /**
     * Unlike loadValueFlagged, this starts with prepare rather than closing a previous group, then
     * opens group i and returns the next slot value.
     */
    fun loadValue(i: Int, composer: Composer): Any? {
        composer.prepare()
        composer.startReplaceGroup(i)
        return composer.nextSlot()
    }

    fun loadValueFlagged(i: Int, composer: Composer, flag: Boolean): Any? {
        composer.endGroup(flag)
        composer.startReplaceGroup(i)
        return composer.nextSlot()
    }

    fun buildMessageCopy(
        composer: Composer,
        i: Int,
        paramValueInt: Int,
        paramComposerValue: Composer,
        paramValue: Boolean
    ): String {
        composer.startReplaceGroup(i);
        val result = b_2.v(paramValueInt, paramComposerValue)
        composer.endGroup(paramValue);
        return result
    }

    fun concat3(a: String, b: String, c: String): String {
        return a + b + c
    }

    fun concat4(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    fun layoutAndFormatCopy(context: ElementModifier, dip: Float, layoutFlags: Composer, width: Int, build: Composer): String {
        LayoutEmitter.emit(layoutFlags, c_2.f(context, dip))
        return b_2.v(width, build)
    }

    /**
     * Calls packIntToLong on each of the five values in argument order and discards every result,
     * so only what that call does on its own has any effect.
     */
    fun requireAllValid(marshalBase0: Int, minSize: Int, maxSize: Int, base0MinSize: Int, base0MaxSize: Int) {
        AppStrings.packIntToLong(marshalBase0);
        AppStrings.packIntToLong(minSize);
        AppStrings.packIntToLong(maxSize);
        AppStrings.packIntToLong(base0MinSize);
        AppStrings.packIntToLong(base0MaxSize)
    }

    fun newBuilder(a: String): StringBuilder {
        return StringBuilder().append(a)
    }

    fun newBuilderOf(a: String, b: String): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    /**
     * The returned brush is built from toLong, not from longOpIndex, which is only handed to
     * addPath.
     */
    fun createWithList(
        e: ImageVectorBuilder,
        color: ArrayList<*>,
        longOpIndex: SolidColorBrush,
        toLong: Long
    ): SolidColorBrush {
        ImageVectorBuilder.addPath(e, color, longOpIndex)
        return SolidColorBrush(toLong)
    }

    /**
     * The parcel is recycled before returning, so callers must not read from it after this call.
     */
    fun readBinderInterface(parcel: Parcel): RemoteService {
        val service = RemoteServiceStub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return service
    }

    /**
     * Returns a new mutable HashMap holding the one entry, so callers can add more entries later.
     */
    fun singletonMap(firstVersionStr: java.lang.Class<*>, binding: TypeBinding): HashMap<java.lang.Class<*>, TypeBinding> {
        val paramNull: HashMap<java.lang.Class<*>, TypeBinding> = HashMap();
        paramNull.put(firstVersionStr, binding)
        return paramNull
    }

    fun resolveClient(clientManager: MessageClient, rideId: Class<*>): PlaceIdLookup {
        return clientManager.lookup(ClassRequest(rideId))
    }

    fun rebuildPath(path: CueTrack, x: Float, y: Float, x1: Float, y1: Float) {
        path.reset()
        path.moveTo(x, y)
        path.lineTo(x1, y1)
    }

    /**
     * Copies into a new HashMap before wrapping, so later changes to paramValue do not show
     * through the returned view, which throws UnsupportedOperationException on writes.
     */
    fun copyUnmodifiable(paramValue: HashMap<*, *>) : Map<*, *> {
        @Suppress("UNCHECKED_CAST")
        val paramMap: Map<Any?, Any?> = HashMap<Any?, Any?>(paramValue as Map<Any?, Any?>)
        return Collections.unmodifiableMap(paramMap)
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    fun requireNull(a: Any?) {
        if (!(a == null))
            throw ClassCastException();
    }

    /**
     * Closes three groups in the order b, c, d, each with its own flag.
     */
    fun setThreeFlags(composer: Composer, b: Boolean, c: Boolean, d: Boolean) {
        composer.endGroup(b)
        composer.endGroup(c)
        composer.endGroup(d);
    }

    /**
     * The double is appended in Double.toString form, e.g. 1.0 becomes "1.0".
     */
    fun appendAll(sb: StringBuilder, a: String, d: Double, b: String) {
        sb.append(a)
        sb.append(d)
        sb.append(b);
    }

    /**
     * Opens and immediately closes group cacheTtl, then returns the exception without throwing it,
     * so the caller must throw it.
     */
    fun noBranchMatched(cacheTtl: Int, composer: Composer, flag: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(cacheTtl)
        composer.endGroup(flag);
        return NoWhenBranchMatchedException();
    }
}
