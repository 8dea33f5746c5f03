// Stand-in for Firestore's DocumentSnapshot: a copy of one document of the in-process store (FirebaseFirestore), read as it was.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.util.CustomClassMapper;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    /** The stored fields, or null when the document does not exist; never handed out itself. */
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copyMap(data);
    }

    boolean has(String field) {
        Object value = data;
        for (String segment : field.split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) return false;
            value = ((Map<?, ?>) value).get(segment);
        }
        return true;
    }

    /** The value at a dotted field path, or null when it is not there. */
    public Object get(String field) {
        Object value = data;
        for (String segment : field.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(segment);
        }
        return FirebaseFirestore.copyValue(value);
    }

    public <T> T get(String field, Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(get(field), valueType, reference);
    }

    private <T> T getTypedValue(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    public String getString(String field) {
        return getTypedValue(field, String.class);
    }

    public Long getLong(String field) {
        Number value = getTypedValue(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public Double getDouble(String field) {
        Number value = getTypedValue(field, Number.class);
        return value == null ? null : value.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return getTypedValue(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return getTypedValue(field, Timestamp.class);
    }

    public Date getDate(String field) {
        Timestamp value = getTimestamp(field);
        return value == null ? null : value.toDate();
    }

    /** The document mapped onto a class by util.CustomClassMapper, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.convertToCustomClass(getData(), valueType, reference);
    }
}
