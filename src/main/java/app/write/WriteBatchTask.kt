/*
 * Implements four callback interfaces on one class and reinterprets its four stored values
 * differently in each callback. onResult routes an authenticated user either to a first-user task
 * or to a task queue. get persists a batch of local mutations to SQLite and computes overlays,
 * createComponent assembles a ServiceComponent from qualified executors, and then builds a cloud
 * function URL and issues the call. Each callback casts the Any? fields to the types it needs, so
 * an instance must be built with values matching the callback that will run; a mismatch fails with
 * ClassCastException only when that callback is invoked.
 */
package app.write

import app.async.ResultConsumer
import app.async.ResultSupplier
import app.async.TaskQueue

import app.auth.AuthUser

import app.tasks.TaggedTask

import app.client.FirestoreClient

import app.components.ComponentRegistrar
import app.components.QualifiedKey

import app.container.ComponentContainer

import app.core.CoreApp
import app.core.TimePoint

import app.text.PathEncoder
import app.payment.StringUtils

import app.batch.WriteBatcher

import app.local.DisposableResult
import app.local.DocumentView
import app.local.IndexManager
import app.local.SqliteStore
import app.local.WriteResult

import app.model.DocumentKey
import app.model.DocumentRecord
import app.model.DocumentState
import app.model.ObjectValue
import app.model.Version

import app.mutation.FieldTransform
import app.mutation.Mutation
import app.mutation.MutationBatch
import app.transactions.PatchMutation
import app.transactions.Precondition

import app.platform.PlatformInfo

import app.queue.MutationQueue

import app.remote.WireSerializer

import app.serial.RecordSerializer

import app.services.ServiceComponent

import app.storage.WriteBatchProto

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import app.functions.CallContext
import app.functions.FirebaseFunctions
import app.functions.FunctionCallback

import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One callback object shared by several call sites; the meaning of the four
 * stored values depends on which callback is invoked.
 */
class WriteBatchTask(
    @JvmField val owner: Any?,
    @JvmField val stateFlag: Any?,
    @JvmField val handles: Any?,
    @JvmField val sink: Any?
) : ComponentRegistrar, ResultConsumer, ResultSupplier, Continuation<Any?, Any?> {

    /**
     * Keeps the order functions, name, headers, callback as owner, stateFlag, handles, sink, which
     * is the layout that then reads.
     */
    constructor(functions: FirebaseFunctions, name: String, headers: Map<*, *>, callback: FunctionCallback) :
        this(functions as Any, name as Any, headers as Any, callback as Any)

    /**
     * compareAndSet on the shared AtomicBoolean lets only the first call complete the
     * TaskCompletionSource; every later user is wrapped in a TaggedTask tagged 11 and enqueued on
     * sink.
     */
    override fun onResult(value: Any?) {
        val user = value as AuthUser
        val writeBatcher = owner as WriteBatcher
        if ((stateFlag as AtomicBoolean).compareAndSet(false, true)) {
            @Suppress("UNCHECKED_CAST")
            val userTask = handles as TaskCompletionSource<Any?>
            StringUtils.checkState(userTask.task.isComplete.not(), "Already fulfilled first user task")
            userTask.setResult(user)
            return
        }
        (sink as TaskQueue).enqueue(TaggedTask(11, writeBatcher, user))
    }

    /**
     * Loads the documents for the keys, notes which are INVALID, builds local views, derives base
     * mutations, assigns a batch id, writes the batch and its per-document rows to SQLite, then
     * computes and saves overlays before returning the batch id with the views.
     */
    override fun get(): Any? {
        val store = owner as DisposableResult
        val keys = stateFlag as HashSet<*>
        val documents = store.documentCache.getAll(keys)
        val invalidKeys = HashSet<DocumentKey>()
        for (entry in documents.entries) {
            if ((entry.value as DocumentRecord).state == DocumentState.INVALID) {
                invalidKeys.add(entry.key as DocumentKey)
            }
        }
        val documentsView: FirestoreClient = store.documentsView
        val overlays = HashMap<DocumentKey, Any?>()
        documentsView.populateOverlays(overlays, documents.keys)
        val views = documentsView.computeViews(documents, overlays, HashSet<DocumentKey>())

        // Base mutations keep the pre-transform values of transformed fields.
        val eArrayList = ArrayList<PatchMutation>()
        val mutations = handles as List<*>
        for (baseMutation in mutations) {
            val mutation = baseMutation as Mutation
            val document = (views.get(mutation.key) as DocumentView).document
            var baseObject: ObjectValue? = null
            // computeBaseValue runs against the current field value; baseObject is created only on
            // the first non-null result, so mutations with no base values add no PatchMutation.
            for (mutationFieldTransform in mutation.fieldTransforms as List<*>) {
                val transform = mutationFieldTransform as FieldTransform
                val fieldPath = transform.fieldPath
                val currentValue = document.data.get(fieldPath)
                val baseValue = transform.operation.computeBaseValue(currentValue)
                if (baseValue != null) {
                    if (baseObject == null) {
                        baseObject = ObjectValue()
                    }
                    baseObject.set(transform.fieldPath, baseValue)
                }
            }
            if (baseObject != null) {
                // The mask covers exactly the fields written into baseObject, and the patch
                // requires the document to exist.
                val mask = ObjectValue.extractFieldMask(baseObject.toProto().asMapValue())
                val precondition = Precondition.exists(true)
                eArrayList.add(PatchMutation(mutation.key, baseObject, mask, precondition))
            }
        }
        val mutationQueue: MutationQueue = store.mutationQueue
        val localWriteTime = sink as TimePoint
        // The id is taken and the counter advanced before anything is written, e.g. nextBatchId 5
        // gives batch 5 and leaves 6; if a later insert throws, id 5 stays consumed.
        val batchId = mutationQueue.nextBatchId
        mutationQueue.nextBatchId = (batchId + 1)
        val batch = MutationBatch(batchId, localWriteTime, eArrayList, mutations)
        val batchHandler = mutationQueue.serializer as RecordSerializer
        val builder = WriteBatchProto.newBuilder()
        builder.e()
        WriteBatchProto.setBatchId((builder.b as WriteBatchProto), (batch.batchId))
        val writeBatchT = batchHandler.remoteSerializer as WireSerializer
        val timestamp = WireSerializer.encodeTimestamp(batch.localWriteTime)
        builder.e()
        WriteBatchProto.setLocalWriteTime((builder.b as WriteBatchProto), timestamp)
        // Base writes are encoded before the user writes, each in list order.
        for (value in batch.baseMutations) {
            val write = writeBatchT.encodeMutation(value as Mutation)
            builder.e()
            WriteBatchProto.addBaseWrite((builder.b as WriteBatchProto), write)
        }
        for (value in batch.mutations) {
            val write = writeBatchT.encodeMutation(value as Mutation)
            builder.e()
            WriteBatchProto.addWrite((builder.b as WriteBatchProto), write)
        }
        val message = builder.b() as WriteBatchProto
        val byt = message.toByteArray()
        val uidDatabaseWrite = mutationQueue.uid
        val persistence = mutationQueue.persistence as SqliteStore
        // One row per batch stores the whole serialized batch under the queue's uid.
        persistence.execute("INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", arrayOf<Any?>(uidDatabaseWrite, batchId, byt))
        val wordsH = HashSet<DocumentKey>()
        val sqliteStatm = persistence.database.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)")
        // wordsH skips keys already seen, so a document mutated twice in one batch gets one
        // document_mutations row and one collection-parent registration; the compiled statement is
        // reused, hence clearBindings before each bind.
        for (t in mutations) {
            val key = (t as Mutation).key
            if (wordsH.add(key).not())
                continue
            val args = arrayOf<Any?>(uidDatabaseWrite, PathEncoder.encode(key.path), batchId)
            sqliteStatm.clearBindings()
            SqliteStore.bindArgs(sqliteStatm, args)
            sqliteStatm.executeUpdateDelete()
            val parentPath = key.collectionPath()
            (mutationQueue.indexManager as IndexManager).addCollectionParent(parentPath)
        }
        val container = HashMap<DocumentKey, Mutation>()
        val batchResults = batch.keys()
        // Keys that were INVALID when loaded get a null mask; an overlay is stored only when
        // calculateOverlay returns one, and documents still INVALID afterwards are converted to
        // missing with Version.NONE.
        for (word in batchResults) {
            val documentKey = word as DocumentKey
            val data = (views.get(documentKey) as DocumentView).document
            val mutatedFields = (views.get(documentKey) as DocumentView).mutatedFields
            val localMask = batch.applyToLocalView(data, mutatedFields)
            val mask = if (invalidKeys.contains(documentKey)) null else localMask
            val overlay = Mutation.calculateOverlay(data, mask)
            if (overlay != null)
                container.put(documentKey, overlay)
            if (data.state == DocumentState.INVALID)
                data.convertToMissing(Version.NONE)
        }
        val overlayCache: FirestoreClient = store.overlayCache
        val resultBatchId = batch.batchId
        // Overlays are saved under the same batch id that the returned result carries.
        overlayCache.saveOverlays(resultBatchId, container)
        return WriteResult.of(resultBatchId, views);
    }

    /**
     * Each of the four fields is used as a qualified key: owner, stateFlag and handles resolve
     * Executors and sink resolves a ScheduledExecutorService, alongside the CoreApp and the
     * PlatformInfo provider.
     */
    override fun createComponent(t: ComponentContainer): Any? {
        val dbComponent = t.get(CoreApp::class.java)
        val mainThreadComponentTqt = t.getProvider(PlatformInfo::class.java)
        val healthScoreExecutor = t.getQualified(owner as QualifiedKey)
        return ServiceComponent(dbComponent as CoreApp, mainThreadComponentTqt, healthScoreExecutor as Executor, t.getQualified(stateFlag as QualifiedKey) as Executor, t.getQualified(handles as QualifiedKey) as Executor, t.getQualified(sink as QualifiedKey) as ScheduledExecutorService)
    }

    override fun then(task: Task<Any?>): Any? {
        val fnT = owner as FirebaseFunctions
        val resourceTaskT = stateFlag as String
        val callback = sink as FunctionCallback
        // A failed context task is turned into a failed task carrying the same exception, so no
        // URL is built or called.
        if (!task.isSuccessful) {
            return Tasks.forException<Any?>(task.exception!!)
        }
        val contextWithToken = task.result as CallContext
        var urlString = String.format("https://%1\$s-%2\$s.cloudfunctions.net/%3\$s", *Arrays.copyOf(arrayOf<Any?>(fnT.region, fnT.projectId, resourceTaskT), 3));
        val url2: String? = fnT.customDomain
        // A custom domain replaces the whole default URL, giving customDomain/name.
        if (url2 != null) {
            urlString = String.format("%1\$s/%2\$s", url2, resourceTaskT);
        }
        val url3: URL

        // The checked MalformedURLException is rethrown as an unchecked IllegalStateException.
        try {
            url3 = URL(urlString)
        } catch (exc: MalformedURLException) {
            throw IllegalStateException(exc);
        }
        @Suppress("UNCHECKED_CAST")
        val headerValue = handles as Map<String, *>?
        val nv = fnT.call(url3, headerValue, contextWithToken, callback)
        return nv
    }
}
