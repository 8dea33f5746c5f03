/*
 * Holds mutable state shared across the process: two atomic long values that start at 70 and 180,
 * and three listener registrations.
 */
package app.ride;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.concurrent.atomic.AtomicLong;

/** Shared listener registrations and long-valued settings. */
public abstract class FirestoreRefs {

    /**
     * AtomicLong lets threads read and update the value without extra locking.
     */
    public static final AtomicLong retryDelaySeconds = new AtomicLong(70L);

    public static final AtomicLong maxRetryDelaySeconds = new AtomicLong(180L);

    /**
     * volatile makes a registration written by one thread visible to others. Each field is null
     * until assigned.
     */
    public static volatile ListenerRegistration cancellationListener;
    public static volatile ListenerRegistration searchTimeoutListener;
    public static volatile ListenerRegistration pickupProximityListener;
}
