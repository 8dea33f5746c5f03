// Stand-in for Firestore's FieldValue: write sentinels the in-process store resolves when it applies a write.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    static final FieldValue DELETE = new FieldValue() {};
    static final FieldValue SERVER_TIMESTAMP = new FieldValue() {};

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = elements;
        }
    }

    FieldValue() {}

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }
}
