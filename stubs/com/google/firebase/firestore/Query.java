// Stand-in for Firestore's Query: filters, ordering and a limit over one collection of the in-process store (FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final int EQUAL = 0;
    private static final int IN = 1;

    private static final class Filter {
        final String field;
        final int op;
        final Object value;

        Filter(String field, int op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query with(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(field, EQUAL, FirebaseFirestore.queryValue(value)));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        return with(new Filter(field, IN, FirebaseFirestore.queryValue(values)));
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get(Source source) {
        return Tasks.forResult(firestore.run(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(null, this, listener);
    }

    boolean matches(DocumentSnapshot document) {
        for (Filter filter : filters) {
            if (!document.has(filter.field)) return false;
            Object value = document.get(filter.field);
            if (filter.op == EQUAL && compare(value, filter.value) != 0) return false;
            if (filter.op == IN && !contains((List<?>) filter.value, value)) return false;
        }
        // A document without a field it is ordered by is not in the results.
        for (Order order : orders) {
            if (!document.has(order.field)) return false;
        }
        return true;
    }

    void sort(List<DocumentSnapshot> documents) {
        boolean lastDescending = !orders.isEmpty() && orders.get(orders.size() - 1).descending;
        Collections.sort(documents, (a, b) -> {
            for (Order order : orders) {
                int c = compare(a.get(order.field), b.get(order.field));
                if (c != 0) return order.descending ? -c : c;
            }
            int c = a.getId().compareTo(b.getId());
            return lastDescending ? -c : c;
        });
    }

    private static boolean contains(List<?> values, Object value) {
        for (Object candidate : values) {
            if (compare(candidate, value) == 0) return true;
        }
        return false;
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 7:
                return ((Map<?, ?>) a).equals(b) ? 0 : a.toString().compareTo(b.toString());
            default:
                return 0;
        }
    }
}
