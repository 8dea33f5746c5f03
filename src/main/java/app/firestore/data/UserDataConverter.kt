/*
 * One open class whose behaviour depends on an integer kind fixed at construction and on an
 * untyped payload that each method casts to the type it needs. A method therefore works only on an
 * instance built with a matching payload; any other payload fails the cast. The largest part turns
 * user-supplied values into protocol values. parseSetData, parseUpdateFieldsAndValues and
 * parseUpdateMap each create a ParseAccumulator for one data source and send the values through
 * parseData, which recurses through maps and lists while recording field-mask paths and field
 * transforms in that accumulator; the result is returned as ParsedUserData. The remaining methods
 * serve unrelated interfaces by delegating to the payload: ID3 tag peeking over a scratch buffer,
 * pointer-change tracking in a LongMap, content-info accessors, video callbacks, caching, snapping
 * animation, collection-parent indexing and sync-engine key lookup.
 */
package app.firestore.data

import android.content.ClipData
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.support.v4.media.session.b_2
import android.view.ContentInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import animation.AnimationStates
import animation.SpringSpec
import assertions.Assert
import collection.LongMap
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.firestore.Blob
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.VectorValue
import com.google.firebase.firestore.m_2
import com.google.firebase.firestore.n_2
import com.google.protobuf.NullValue
import com.google.protobuf.Timestamp
import concurrent.FutureBase
import concurrent.FutureFailure
import contentinfo.ContentInfoSource
import core.DataSource
import core.LimboResolution
import core.ParsedUserData
import core.Query
import core.QueryView
import core.SyncEngineHolder
import coroutinetasks.await
import di.ProviderHolder
import emoji.EmojiLoader
import emojistate.EmojiInitCallback
import emojistate.FixedState
import events.EventDispatcher
import extractor.ExtractorInput
import app.firebase.FirestoreProvider
import firestore.watch.ProtoArrayValue
import firestoreproto.ProtoListValue
import firestoreproto.ProtoMapValue
import firestoreproto.ProtoValueKind
import framefilter.FramePredicate
import futures.SettableResult
import geoproto.LatLngProto
import gestures.FlingScope
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.OutlineShape
import graphics.ShapeOutline
import holder.HeldValue
import id3.Id3Decoder
import inject.Provider
import inputevent.PointerInputEvent
import json.JsonConstructionException
import layout.PositionMapper
import mapper.ClassMapper
import mapper.ConversionContext
import media.SessionInfo
import media.SessionStub
import memcache.CacheKey
import memcache.CacheValue
import memcache.StrongMemoryCache
import memcache.WeakMemoryCache
import metadata.MetadataEntries
import model.DatabaseId
import model.DocumentKey
import model.ModelFieldPath
import model.ObjectValue
import model.ResourcePath
import model.Values
import app.transactions.FieldMask
import mutation.FieldTransform
import mutation.ServerTimestampOperation
import parsing.ObjectConstructor
import parsing.ParseContext
import pointer.ParseAccumulator
import pointer.PointerInputChange
import pointer.PointerInputData
import pointer.PointerInputEventData
import runtime.SnapshotStates
import androidx.compose.runtime.State
import service.ConfiguredService
import service.ServiceConfig
import snapping.ApproachAnimation
import snapping.ApproachContinuation
import snapping.OffsetUpdateCallback
import snapping.SnapAnimations
import sortedset.SortedKeySet
import subtitle.Subtitle
import app.ride.mapping.TimestampLike
import unit.Density
import androidx.compose.ui.unit.LayoutDirection
import unit.TextUnitTypes
import unit.TextUnits
import util.Assertions
import util.ParsableByteArray
import video.RenderedFirstFrameRunnable
import video.VideoRenderer
import video.VideoSinkListener
import viewmodel.CreationExtras
import java.io.EOFException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.UUID

open class UserDataConverter : ApproachAnimation, ObjectConstructor, VideoSinkListener, StrongMemoryCache,
    ContentInfoSource, OutlineShape, Subtitle, Provider {

    /**
     * Chooses the payload the int-only constructor creates and the text toString returns; the
     * other constructors fix it to 10, 24, 22 or 9.
     */
    @JvmField
    val kind: Int

    /**
     * The single piece of state every method reads. It stays null after the (kind, flag)
     * constructor, so any method that casts it would fail on such an instance.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Sets only the kind and leaves payload null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps any payload, such as the DatabaseId that parseData reads for document references, the
     * SettableResult that setFailure completes, or the Parcel the write methods target.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Preconditions.checkNotNull runs before the assignment, so a null value throws and
     * construction never finishes.
     */
    constructor(value: HeldValue?) {
        kind = 10
        Preconditions.checkNotNull(value)
        payload = value
    }

    /**
     * Kinds 6, 11 and 21 get their own payload. Every other kind gets a 10-byte scratch
     * buffer, which peekId3Data reads tag headers into.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                // The LongMap is the per-pointer history that produceInternalPointerEvent reads
                // and updates.
                payload = LongMap(null)
            }

            11 -> {
                // SessionStub receives this instance while its constructor is still running.
                payload = SessionStub(this)
            }

            21 -> {
                // Maps each collection id to its set of parent paths for addCollectionParent.
                payload = HashMap<Any?, Any?>()
            }

            else -> {
                payload = ParsableByteArray(10)
            }
        }
    }

    /**
     * Kind 24 stores a ParseAccumulator built from the store, factory and default creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultCreationExtras: CreationExtras) {
        kind = 24
        val accumulator = ParseAccumulator(store, factory, defaultCreationExtras)
        payload = accumulator
    }

    /**
     * Kind 22 keeps only the UUID as its payload.
     */
    constructor(uuid: UUID?, version: Int, data: ByteArray?) {
        kind = 22
        payload = uuid
    }

    /**
     * Kind 9 wraps a ContentInfo, which getClip, getFlags, getSource, getWrapped and toString
     * read.
     */
    constructor(content: ContentInfo) {
        kind = 9
        payload = content
    }

    companion object {
        /**
         * Builds a timestamp value. Integer division truncates before multiplying back, so
         * 123456789 ns becomes 123456000 ns; seconds pass through unchanged.
         */
        @JvmStatic
        fun toTimestampValue(timestamp: TimestampLike): ProtoArrayValue {
            // Drops the precision below microseconds
            val truncatedNanos = timestamp.nanoseconds / 1000 * 1000
            val builder = ProtoArrayValue.newBuilder()
            val proto = Timestamp.newBuilder()
                .setSeconds(timestamp.seconds)
                .setNanos(truncatedNanos)
                .build()
            builder.setTimestampValue(proto)
            return builder.build()
        }
    }

    /**
     * Recursively converts one plain value to a protocol value under the given context. It returns
     * null only for the two FieldValue sentinels, which record a field-mask path or a field
     * transform in the accumulator instead of producing a value. The path is null inside lists,
     * and that is how the array-element rules are enforced. Maps extend the path one segment at a
     * time, so nested leaves add their full path to the mask.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseData(input: Any?, context: ParseContext): ProtoArrayValue? {
        val accumulator = context.accumulator as ParseAccumulator
        val path = context.path as ModelFieldPath?
        if (input is Map<*, *>) {
            val value: ProtoArrayValue
            if (input.isEmpty()) {
                // An empty map below the document root is added to the field mask
                if (path != null && !path.isEmpty()) {
                    context.addToFieldMask(path)
                }
                val builder = ProtoArrayValue.newBuilder()
                builder.setMapValue(ProtoMapValue.getDefaultInstance())
                value = builder.build()
            } else {
                val fields = ProtoMapValue.newBuilder()
                for (entry in input.entries) {
                    // A non-String key fails the whole parse; it is not skipped.
                    if (entry.key !is String) {
                        throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.key))
                    }
                    val key = entry.key as String
                    // Under a list the path stays null, so maps inside list elements have no path
                    // either.
                    val childPath = if (path == null) null else path.append(key) as ModelFieldPath
                    // Children are never marked as array elements, so a list directly inside this
                    // map passes the nested-array check even when the map sits in a list.
                    val childContext = ParseContext(accumulator, childPath, false)
                    // The key is checked as a path segment before its value is parsed, so a bad
                    // key fails even if its value would produce nothing.
                    childContext.verifyPathSegment(key)
                    val parsedValue = parseData(entry.value, childContext)
                    // A null result comes from a sentinel. The key is left out of the map, while
                    // the sentinel's effect stays in the accumulator.
                    if (parsedValue != null) {
                        fields.putFields(key, parsedValue)
                    }
                }
                val builder = ProtoArrayValue.newBuilder()
                builder.setMapFields(fields)
                value = builder.build()
            }
            return value
        }
        if (input is FieldValue) {
            // Sentinels need a write context and a non-null path, so they are rejected in reads
            // and in every list element.
            if (!context.isWrite()) {
                throw context.createError(input.methodName + "() can only be used with set() and update()")
            }
            if (path == null) {
                throw context.createError(input.methodName + "() is not currently supported inside arrays")
            }
            // An m_2 value is accepted only with a MergeSet source, where its path goes into the
            // mask with no value. Under Update it must be below the top level, because the update
            // parsers handle top-level m_2 entries before calling parseData.
            if (input is m_2) {
                val source = accumulator.dataSource as DataSource
                if (source != DataSource.MergeSet) {
                    if (source == DataSource.Update) {
                        Assert.hardAssert(
                            path.segments.size > 0,
                            "FieldValue.delete() at the top level should have already been handled.",
                        )
                        throw context.createError("FieldValue.delete() can only appear at the top level of your update data")
                    }
                    throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
                }
                context.addToFieldMask(path)
            } else {
                // Any FieldValue other than m_2 or n_2 is an internal error. n_2 appends a
                // server-timestamp transform at this path and contributes no value.
                if (input !is n_2) {
                    throw Assert.fail("Unknown FieldValue type: %s", input.javaClass.name)
                }
                val operation = ServerTimestampOperation.INSTANCE
                (accumulator.fieldTransforms as ArrayList<Any?>).add(FieldTransform(path, operation))
            }
            return null
        }
        // Every non-sentinel value with a path, whether a list or a leaf, goes into the mask. Maps
        // returned earlier: empty ones add their own path, and non-empty ones are covered by their
        // leaves.
        if (path != null) {
            context.addToFieldMask(path)
        }
        if (input is List<*>) {
            // A list whose own context is an array element is a nested array, which is allowed
            // only when the source is ArrayArgument.
            if (context.arrayElement && accumulator.dataSource as DataSource != DataSource.ArrayArgument) {
                throw context.createError("Nested arrays are not supported")
            }
            val parsedElements = ProtoListValue.newBuilder()
            for (element in input) {
                // Each element gets a null path and arrayElement set to true, so sentinels and
                // further lists inside it are rejected.
                var parsedElement = parseData(element, ParseContext(accumulator, null, true))
                if (parsedElement == null) {
                    val builder = ProtoArrayValue.newBuilder()
                    builder.setNullValue(NullValue.NULL_VALUE)
                    parsedElement = builder.build()
                }
                parsedElements.addValues(parsedElement)
            }
            val builder = ProtoArrayValue.newBuilder()
            builder.setArrayValues(parsedElements)
            return builder.build()
        }
        val value: ProtoArrayValue
        if (input == null) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setNullValue(NullValue.NULL_VALUE)
            value = builder.build()
        } else if (input is Int) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setIntegerValue(input.toLong())
            value = builder.build()
        } else if (input is Long) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setIntegerValue(input)
            value = builder.build()
        } else if (input is Float) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setDoubleValue(input.toDouble())
            value = builder.build()
        } else if (input is Double) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setDoubleValue(input)
            value = builder.build()
        } else if (input is Boolean) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setBooleanValue(input)
            value = builder.build()
        } else if (input is String) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setStringValue(input)
            value = builder.build()
        } else if (input is Date) {
            value = toTimestampValue(TimestampLike(input))
        } else if (input is TimestampLike) {
            value = toTimestampValue(input)
        } else if (input is GeoPoint) {
            val builder = ProtoArrayValue.newBuilder()
            val latLng = LatLngProto.newBuilder()
            latLng.setLatitude(input.latitude)
            latLng.setLongitude(input.longitude)
            builder.setGeoPointValue(latLng.build())
            value = builder.build()
        } else if (input is Blob) {
            val builder = ProtoArrayValue.newBuilder()
            builder.setBytesValue(input.toByteString())
            value = builder.build()
        } else if (input is DocumentReference) {
            // The payload must be this converter's DatabaseId. A reference whose Firestore
            // instance has a different database id fails, and a reference with no instance skips
            // the check.
            val databaseId = payload as DatabaseId
            val database = databaseId.databaseId
            val project = databaseId.projectId
            val firestore = input.firestore
            if (firestore != null) {
                val referenceDatabaseId = firestore.databaseId
                if (referenceDatabaseId != databaseId) {
                    throw context.createError(
                        "Document reference is for database " + referenceDatabaseId.projectId + "/" +
                            referenceDatabaseId.databaseId + " but should be for database " + project + "/" + database,
                    )
                }
            }
            val builder = ProtoArrayValue.newBuilder()
            val documentPath = input.key.path.canonicalString()
            // The string is built from this converter's project and database, which the check
            // above makes equal to the reference's own whenever it has an instance.
            builder.setReferenceValue("projects/" + project + "/databases/" + database + "/documents/" + documentPath)
            value = builder.build()
        } else {
            // Java arrays get their own message pointing to List; any other unknown type is
            // rejected by its class name.
            if (input !is VectorValue) {
                if (!input.javaClass.isArray) {
                    throw context.createError("Unsupported type: " + input.javaClass.name)
                }
                throw context.createError("Arrays are not supported; use a List instead")
            }
            // A vector becomes a map with a __type__ marker and a value field holding its
            // components, copied into a list and parsed with the same context.
            val fields = ProtoMapValue.newBuilder()
            fields.putFields("__type__", Values.vectorType)
            val components = input.toArray()
            val list = ArrayList<Any?>(components.size)
            for (i in components.indices) {
                list.add(i, components[i])
            }
            fields.putFields("value", parseData(list, context))
            val builder = ProtoArrayValue.newBuilder()
            builder.setMapFields(fields)
            value = builder.build()
        }
        return value
    }

    /**
     * Parses whole-document data with a MergeSet source, so m_2 values are accepted at any map
     * path. The mask holds every path the parse recorded, and the transforms are exposed as a
     * read-only list.
     */
    fun parseSetData(input: Any): ParsedUserData {
        val accumulator = ParseAccumulator(DataSource.MergeSet)
        val parsed = parseMapData(input, accumulator.rootContext())
        val fieldMask = accumulator.fieldMask as HashSet<*>
        val fieldTransforms = accumulator.fieldTransforms as ArrayList<*>
        return ParsedUserData(parsed, FieldMask(fieldMask), Collections.unmodifiableList(fieldTransforms))
    }

    /**
     * Takes alternating keys and values, so ["a.b", 1, "c", 2] sets a.b to 1 and c to 2. An odd
     * count fails the assertion before any parsing, since each loop step reads two items.
     */
    fun parseUpdateFieldsAndValues(list: ArrayList<*>): ParsedUserData {
        Assert.hardAssert(list.size % 2 == 0, "Expected fieldAndValues to contain an even number of elements")
        val accumulator = ParseAccumulator(DataSource.Update)
        val context = accumulator.rootContext()
        val fieldSet = ObjectValue()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val fieldKey = iterator.next()
            val fieldValue = iterator.next()
            val isString = fieldKey is String
            Assert.hardAssert(isString || fieldKey is FieldPath, "Expected argument to be String or FieldPath.")
            val fieldPath: ModelFieldPath = if (isString) {
                // String keys go through fromDotSeparatedPath, while FieldPath keys supply their
                // internal path directly.
                FieldPath.fromDotSeparatedPath(fieldKey as String).internalPath
            } else {
                (fieldKey as FieldPath).internalPath
            }
            // A top-level m_2 is recorded in the mask with no value. Because of this, parseData
            // rejects an Update-sourced m_2 only at deeper levels.
            if (fieldValue is m_2) {
                context.addToFieldMask(fieldPath)
                continue
            }
            val parseContext = context.childContext(fieldPath)
            // Values pass through ClassMapper.convertToPlainJavaTypes before parsing, as in
            // parseMapData.
            val parsedValue = parseData(ClassMapper.convertToPlainJavaTypes(fieldValue, ConversionContext.EMPTY), parseContext)
            // A null result means a sentinel such as n_2, whose transform is already in the
            // accumulator, so no value or top-level mask entry is added.
            if (parsedValue != null) {
                context.addToFieldMask(fieldPath)
                fieldSet.set(fieldPath, parsedValue)
            }
        }
        val fieldMask = accumulator.fieldMask as HashSet<*>
        val mask = FieldMask(fieldMask)
        val transforms = Collections.unmodifiableList(accumulator.fieldTransforms as ArrayList<*>)
        return ParsedUserData(fieldSet, mask, transforms)
    }

    /**
     * Follows the same steps as parseUpdateFieldsAndValues for a map. Every key must be a String,
     * because the cast fails otherwise, and is split with fromDotSeparatedPath.
     */
    fun parseUpdateMap(mapType: Map<*, *>): ParsedUserData {
        val accumulator = ParseAccumulator(DataSource.Update)
        val context = accumulator.rootContext()
        val fieldSet = ObjectValue()
        for (entry in mapType.entries) {
            val fieldPath = FieldPath.fromDotSeparatedPath(entry.key as String)
            val inputValue = entry.value
            val isDelete = inputValue is m_2
            val internalPath = fieldPath.internalPath
            if (isDelete) {
                context.addToFieldMask(internalPath)
                continue
            }
            val parseContext = context.childContext(internalPath)
            val parsedValue = parseData(ClassMapper.convertToPlainJavaTypes(inputValue, ConversionContext.EMPTY), parseContext)
            if (parsedValue != null) {
                context.addToFieldMask(internalPath)
                fieldSet.set(internalPath, parsedValue)
            }
        }
        val fieldMask = accumulator.fieldMask as HashSet<*>
        val mask = FieldMask(fieldMask)
        val transforms = Collections.unmodifiableList(accumulator.fieldTransforms as ArrayList<*>)
        return ParsedUserData(fieldSet, mask, transforms)
    }

    /**
     * Peeks consecutive ID3 tags at the start of the input and decodes only the first one, leaving
     * the peek position just past all of them. Each tag spans a 10-byte header plus its frames
     * length, so two tags with frame lengths 100 and 50 leave the peek position at 170.
     */
    fun peekId3Data(input: ExtractorInput, framePredicate: FramePredicate?): MetadataEntries? {
        val scratch = payload as ParsableByteArray
        var metadata: MetadataEntries? = null
        var peekedId3Bytes = 0
        while (true) {
            try {
                // Needs the ParsableByteArray payload from the int-only constructor. Hitting end
                // of input while reading a header ends the scan.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and one flags byte to reach the size, which ID3 stores
            // as a syncsafe integer with seven bits per byte.
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                // The decoder gets the whole tag: the header copied from the scratch buffer,
                // followed by the frames peeked after it.
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesLength, false)
                metadata = Id3Decoder(framePredicate).decode(id3Data, tagLength)
            } else {
                // Later tags only move the peek position and are not decoded.
                input.advancePeekPosition(framesLength, false)
            }
            peekedId3Bytes += tagLength
        }
        // Resetting and re-advancing discards the extra 10 bytes peeked by the final failed header
        // check.
        input.peekPosition = 0
        input.advancePeekPosition(peekedId3Bytes, false)
        return metadata
    }

    /**
     * Every command is reported as unhandled.
     */
    fun onCommandUnhandled(i: Int, i2: Int, bundle: Bundle?): Boolean = false

    /**
     * Pairs each pointer in the event with its last recorded down state from the payload LongMap
     * and builds PointerInputChange entries keyed by id. It then updates that history: a pointer
     * still down stores its uptime, screen position and down flag, and a pointer that is up is
     * removed. A pointer with no history uses its own uptime and position as the previous values
     * and reports not pressed before, so a new press reads as a change from up to down.
     */
    fun produceInternalPointerEvent(event: PointerInputEvent, positionMapper: PositionMapper): ParseContext {
        val pointers = event.pointers as ArrayList<*>
        val size = pointers.size
        val changes = LongMap(size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerInputEventData
            val id = data.id
            val previousData = payload as LongMap
            val previous = previousData.get(id) as PointerInputData?
            val previousUptime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousPressed = false
            } else {
                // Stored positions are screen coordinates and are mapped back to local ones with
                // the current mapper, so layout movement between events is reflected.
                previousPosition = positionMapper.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousPressed = previous.down
            }
            changes.put(
                PointerInputChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousPressed, data.type,
                    data.historical, data.scrollDelta, data.originalEventPosition,
                ),
                data.id,
            )
            if (data.down) {
                previousData.put(PointerInputData(data.uptime, data.positionOnScreen, data.down), data.id)
            } else {
                previousData.remove(data.id)
            }
        }
        // The changes and the source event are returned together in a ParseContext.
        return ParseContext(changes, event)
    }

    /**
     * Completes the payload SettableResult with the exception only through a compare-and-set from
     * null. A later call, or a call after a value was set, does nothing.
     */
    fun setFailure(exception: Exception) {
        val future = payload as SettableResult
        val failure = FutureFailure(exception)
        if (FutureBase.atomicHelper.casValue(future, null, failure)) {
            FutureBase.complete(future)
        }
    }

    /**
     * Lookups never find an entry, and trimMemory has no effect; stores are forwarded in set.
     */
    override fun get(key: CacheKey): CacheValue? = null

    override fun trimMemory(level: Int) {}

    override fun getClip(): ClipData = (payload as ContentInfo).clip

    /**
     * Needs a GraphicsPath payload. Size, layout direction and density are not read, so the
     * outline is the same path at any size.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline =
        GenericOutline(payload as GraphicsPath)

    override fun getFlags(): Int = (payload as ContentInfo).flags

    override fun getWrapped(): ContentInfo = payload as ContentInfo

    /**
     * Requires an output surface. It posts the first-frame event with the current elapsed realtime
     * only when the dispatcher has a handler, and marks the renderer as having rendered its first
     * frame either way.
     */
    override fun onFirstFrameRendered() {
        val renderer = payload as VideoRenderer
        Assertions.checkStateNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher: EventDispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(RenderedFirstFrameRunnable(dispatcher, surface, elapsedRealtime))
        }
        renderer.renderedFirstFrame = true
    }

    /**
     * Builds a new ConfiguredService on each call from the holder's ServiceConfig.
     */
    override fun get(): Any {
        val config = (payload as ProviderHolder).instance as ServiceConfig
        return ConfiguredService(config)
    }

    /**
     * Behaves as a subtitle with a single event at time 0: any negative time gives index 0, and
     * any time from 0 on has no next event, so the result is -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int = if (timeUs < 0L) 0 else -1

    override fun onFrameDropped() {
        (payload as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    override fun getSource(): Int = (payload as ContentInfo).source

    /**
     * The size from b_2.i is passed to the WeakMemoryCache together with the bitmap and extras.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = b_2.i(bitmap)
        (payload as WeakMemoryCache).set(key, bitmap, extras, size)
    }

    /**
     * Starts an animation state at 0 with the fling velocity and runs the approach with the
     * payload SpringSpec. The target's magnitude is the offset and its sign follows the velocity,
     * so offset -40 with velocity 300 gives 40, and velocity 0 gives 0.
     */
    override fun approach(
        scope: FlingScope,
        offset: Float,
        velocity: Float,
        onUpdate: OffsetUpdateCallback,
        continuation: ApproachContinuation,
    ): Any? {
        val animationState = AnimationStates.create(0.0f, velocity, 28)
        val absOffset = Math.abs(offset)
        return SnapAnimations.runApproach(
            scope,
            Math.signum(velocity) * absOffset,
            offset,
            animationState,
            payload as SpringSpec,
            onUpdate,
            continuation,
        )
    }

    /**
     * Only index 0 exists, which matches the single event counted by getEventTimeCount.
     */
    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index == 0)
        return 0L
    }

    /**
     * Indexes a collection path under its last segment, with its parent path stored in the payload
     * HashMap, and returns whether that parent was new. The segment count must be odd:
     * rooms/r1/messages maps messages to rooms/r1, and repeating the call returns false.
     */
    @Suppress("UNCHECKED_CAST")
    fun addCollectionParent(collectionPath: ResourcePath): Boolean {
        Assert.hardAssert(collectionPath.segments.size % 2 == 1, "Expected a collection path.")
        val collectionId = collectionPath.lastSegment()
        val parentPath = collectionPath.popLast() as ResourcePath
        val parents = payload as HashMap<String, HashSet<ResourcePath>>
        var set = parents[collectionId]
        if (set == null) {
            set = HashSet()
            parents[collectionId] = set
        }
        return set.add(parentPath)
    }

    fun onSessionEvent(i: Int, session: SessionInfo?, event: String?, bundle: Bundle?) {}

    /**
     * Rejects Java arrays before conversion, then requires the parse result to be a map value, so
     * a list or scalar at the top level fails with the input's class name.
     */
    fun parseMapData(input: Any, context: ParseContext): ObjectValue {
        if (input.javaClass.isArray) {
            throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        }
        val result = parseData(ClassMapper.convertToPlainJavaTypes(input, ConversionContext.EMPTY), context)
        if (result!!.valueTypeCase != ProtoValueKind.MAP_VALUE) {
            throw IllegalArgumentException(
                "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " +
                    input.javaClass.name,
            )
        }
        return ObjectValue(result)
    }

    /**
     * Creates an empty EnumSet for the payload type, whose first type argument must be a plain
     * class. EnumSet<Color> gives an empty set of Color, while a raw or wildcard type throws
     * JsonConstructionException.
     */
    override fun construct(): Any {
        val type = payload as Type
        if (type !is ParameterizedType) {
            throw JsonConstructionException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonConstructionException("Invalid EnumSet type: $type")
        }
        // The element type is only known at runtime
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * From time 0 on, the cues are the payload list; before that they are empty.
     */
    override fun getCues(timeUs: Long): List<*> =
        if (timeUs >= 0L) payload as List<*> else Collections.emptyList<Any>()

    fun sessionForIndex(i: Int): SessionInfo? = null

    /**
     * The write methods need a Parcel payload.
     */
    fun writeByte(value: Byte) {
        (payload as Parcel).writeByte(value)
    }

    /**
     * Only kind 9 has its own text, which wraps the ContentInfo's string.
     */
    override fun toString(): String = when (kind) {
        9 -> "ContentInfoCompat{" + (payload as ContentInfo) + "}"
        else -> super.toString()
    }

    override fun getEventTimeCount(): Int = 1

    fun writeFloat(value: Float) {
        (payload as Parcel).writeFloat(value)
    }

    /**
     * Writes a one-byte type code: 1 or 2 for the two matched types, and 0 for the unspecified
     * type or any type that matches neither. The float value follows whenever the type is not
     * unspecified.
     */
    fun writeTextUnit(value: Long) {
        val type = TextUnits.rawType(value)
        val isUnspecified = TextUnitTypes.isSame(type, 0L)
        var code = 0
        if (!isUnspecified) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!TextUnitTypes.isSame(TextUnits.rawType(value), 0L)) {
            writeFloat(TextUnits.value(value))
        }
    }

    fun sessionForId(i: Int): SessionInfo? = null

    /**
     * Returns a fixed true state when the loader state is 1. Otherwise it returns a mutable false
     * state that is handed, together with this instance, to an EmojiInitCallback registered on the
     * loader.
     */
    fun getFontLoadState(): State<*> {
        val emojiLoader = EmojiLoader.get()
        val state: State<*>
        if (emojiLoader.getLoadState() == 1) {
            // Already loaded: report a fixed true state
            state = FixedState(true)
        } else {
            val loaded = SnapshotStates.mutableStateOf(false)
            emojiLoader.registerInitCallback(EmojiInitCallback(loaded, this))
            state = loaded
        }
        return state
    }

    @Suppress("UNCHECKED_CAST")
    fun getRemoteKeysForTarget(targetId: Int): SortedKeySet {
        val engine = (payload as SyncEngineHolder).syncEngine
        val limbo = engine.limboByTarget[targetId] as LimboResolution?
        var keys: SortedKeySet
        if (limbo != null && limbo.receivedDocument) {
            keys = DocumentKey.EMPTY_KEY_SET.insert(limbo.key)
        } else {
            keys = DocumentKey.EMPTY_KEY_SET
            val queries = engine.queriesByTarget
            if (queries.containsKey(targetId)) {
                for (query in queries[targetId] as List<Query>) {
                    val views = engine.viewsByQuery
                    if (views.containsKey(query)) {
                        var synced = (views[query] as QueryView).view.syncedDocuments as SortedKeySet
                        // Inserts the smaller set into the larger one
                        if (keys.backingMap.size() >= synced.backingMap.size()) {
                            val smaller = synced
                            synced = keys
                            keys = smaller
                        }
                        // Each insert returns a new set, so inserting the smaller side bounds the
                        // work by its size: merging 3 keys into 100 costs 3 inserts.
                        for (key in keys) {
                            synced = synced.insert(key)
                        }
                        keys = synced
                    }
                }
            }
        }
        return keys
    }
}
