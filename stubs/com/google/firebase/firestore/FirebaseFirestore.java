// Stand-in for Cloud Firestore: an in-process document store, seeded from firestore-seed.json on the class path, with queries, snapshot listeners, batches and transactions.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.util.CustomClassMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    static final int SET = 0;
    static final int MERGE = 1;
    static final int UPDATE = 2;
    static final int DELETE = 3;

    /** One write of a batch, a transaction or a single call: the document path and its parsed data. */
    static final class Write {
        final int kind;
        final String path;
        final Map<String, Object> data;

        Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    private static final Object MISSING = new Object();
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    private FirebaseFirestore() {
        try (InputStream in = FirebaseFirestore.class.getClassLoader().getResourceAsStream("firestore-seed.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONObject seed = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = seed.keys(); keys.hasNext(); ) {
                String path = keys.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) fromJson(seed.get(path));
                documents.put(document(path).getPath(), data);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read firestore-seed.json", e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        if (value == JSONObject.NULL) return null;
        return normalize(value);
    }

    public CollectionReference collection(String collectionPath) {
        String path = trimPath(collectionPath);
        if (path.isEmpty() || path.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath + " has " + path.split("/").length);
        }
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String documentPath) {
        String path = trimPath(documentPath);
        if (path.isEmpty() || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + documentPath + " has " + path.split("/").length);
        }
        return new DocumentReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function with the store locked and commits its writes only when it returns normally. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        synchronized (this) {
            Transaction transaction = new Transaction(this);
            try {
                TResult result = updateFunction.apply(transaction);
                commit(transaction.writes);
                return Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    static String trimPath(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        while (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        if (trimmed.contains("//")) throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        return trimmed;
    }

    synchronized String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(AUTO_ID_CHARS.charAt(random.nextInt(AUTO_ID_CHARS.length())));
        return id.toString();
    }

    // ---------- Writes ----------

    /** The data of set(): a map or an object the mapper turns into one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> parseSetData(Object data) {
        Object plain = CustomClassMapper.convertToPlainJavaTypes(data);
        if (!(plain instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + data.getClass().getName());
        }
        return (Map<String, Object>) plain;
    }

    /** The data of update(): dotted field paths to values. */
    static Map<String, Object> parseUpdateData(Map<String, Object> data) {
        Map<String, Object> parsed = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            parsed.put(entry.getKey(), CustomClassMapper.convertToPlainJavaTypes(entry.getValue()));
        }
        return parsed;
    }

    static Map<String, Object> parseUpdateData(String field, Object value, Object[] moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 == 1) {
            throw new IllegalArgumentException("Missing value in call to update().  There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return parseUpdateData(data);
    }

    Task<Void> write(Write write) {
        try {
            commit(Arrays.asList(write));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    /** Applies all writes or none: an update of a missing document fails the whole commit. */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Timestamp now = Timestamp.now();
        Map<String, Map<String, Object>> changed = new LinkedHashMap<>();
        for (Write write : writes) {
            Map<String, Object> current = changed.containsKey(write.path) ? changed.get(write.path) : documents.get(write.path);
            switch (write.kind) {
                case SET:
                    changed.put(write.path, merge(new TreeMap<>(), write.data, now));
                    break;
                case MERGE:
                    changed.put(write.path, merge(current == null ? new TreeMap<>() : copyMap(current), write.data, now));
                    break;
                case UPDATE:
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    changed.put(write.path, update(copyMap(current), write.data, now));
                    break;
                default:
                    changed.put(write.path, null);
            }
        }
        for (Map.Entry<String, Map<String, Object>> entry : changed.entrySet()) {
            if (entry.getValue() == null) documents.remove(entry.getKey());
            else documents.put(entry.getKey(), entry.getValue());
        }
        for (Watch watch : new ArrayList<>(watches)) deliverIfChanged(watch);
    }

    /** Merges data into target, nested maps field by field, as set() with merge does. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> target, Map<String, Object> data, Timestamp now) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value == FieldValue.DELETE) {
                target.remove(entry.getKey());
            } else if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
                Object existing = target.get(entry.getKey());
                Map<String, Object> nested = existing instanceof Map ? (Map<String, Object>) existing : new TreeMap<>();
                target.put(entry.getKey(), merge(nested, (Map<String, Object>) value, now));
            } else {
                target.put(entry.getKey(), resolve(value, target.get(entry.getKey()), now));
            }
        }
        return target;
    }

    /** Sets each dotted field path of data in document, replacing what was there. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> update(Map<String, Object> document, Map<String, Object> data, Timestamp now) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String[] segments = entry.getKey().split("\\.");
            Map<String, Object> parent = document;
            for (int i = 0; i < segments.length - 1; i++) {
                Object child = parent.get(segments[i]);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(segments[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            String last = segments[segments.length - 1];
            if (entry.getValue() == FieldValue.DELETE) parent.remove(last);
            else parent.put(last, resolve(entry.getValue(), parent.get(last), now));
        }
        return document;
    }

    /** A written value as stored: sentinels applied, whole numbers as Long, dates as Timestamp. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, Object existing, Timestamp now) {
        if (value == FieldValue.SERVER_TIMESTAMP) return now;
        if (value instanceof FieldValue.ArrayUnion) {
            List<Object> union = existing instanceof List ? new ArrayList<>((List<Object>) existing) : new ArrayList<>();
            for (Object element : ((FieldValue.ArrayUnion) value).elements) {
                Object stored = resolve(element, null, now);
                if (!union.contains(stored)) union.add(stored);
            }
            return union;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                if (entry.getValue() != FieldValue.DELETE) map.put(entry.getKey(), resolve(entry.getValue(), null, now));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<Object>) value) list.add(resolve(element, null, now));
            return list;
        }
        return normalize(value);
    }

    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        return value;
    }

    /** A query or filter value as the store compares it. */
    static Object queryValue(Object value) {
        return resolve(CustomClassMapper.convertToPlainJavaTypes(value), null, null);
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Map) return copyMap((Map<String, Object>) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<Object>) value) list.add(copyValue(element));
            return list;
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) copy.put(entry.getKey(), copyValue(entry.getValue()));
        return copy;
    }

    // ---------- Reads ----------

    synchronized DocumentSnapshot snapshot(DocumentReference reference) {
        Map<String, Object> data = documents.get(reference.getPath());
        return new DocumentSnapshot(reference, data == null ? null : copyMap(data));
    }

    synchronized QuerySnapshot run(Query query) {
        String prefix = query.collectionPath + "/";
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, query.collectionPath + "0").entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) >= 0) continue;
            DocumentSnapshot snapshot = new DocumentSnapshot(new DocumentReference(this, entry.getKey()), copyMap(entry.getValue()));
            if (query.matches(snapshot)) result.add(snapshot);
        }
        query.sort(result);
        if (query.limit >= 0 && result.size() > query.limit) result = new ArrayList<>(result.subList(0, (int) query.limit));
        return new QuerySnapshot(result);
    }

    // ---------- Listeners ----------

    /** A snapshot listener on one document or one query; it hears of every write that changes what it watches. */
    final class Watch implements ListenerRegistration {
        final DocumentReference document;
        final Query query;
        final EventListener<Object> listener;
        Object last;
        volatile boolean removed;

        @SuppressWarnings("unchecked")
        Watch(DocumentReference document, Query query, EventListener<?> listener) {
            this.document = document;
            this.query = query;
            this.listener = (EventListener<Object>) listener;
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }

    synchronized ListenerRegistration listen(DocumentReference document, Query query, EventListener<?> listener) {
        Watch watch = new Watch(document, query, listener);
        watches.add(watch);
        deliverIfChanged(watch);
        return watch;
    }

    /** Posts the watched state to the main looper when it differs from what the listener last got. */
    private void deliverIfChanged(Watch watch) {
        Object value;
        Object state;
        if (watch.document != null) {
            DocumentSnapshot snapshot = snapshot(watch.document);
            value = snapshot;
            state = snapshot.exists() ? snapshot.data : MISSING;
        } else {
            QuerySnapshot snapshot = run(watch.query);
            value = snapshot;
            List<Object> rows = new ArrayList<>();
            for (DocumentSnapshot document : snapshot.getDocuments()) rows.add(Arrays.asList(document.getReference().getPath(), document.data));
            state = rows;
        }
        if (Objects.equals(state, watch.last)) return;
        watch.last = state;
        mainHandler.post(() -> {
            if (!watch.removed) watch.listener.onEvent(value, null);
        });
    }
}
