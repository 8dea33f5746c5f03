/*
 * Groups RideStatus values into three fixed sets, built once at class initialization. No status is
 * both terminal and active, and every initial status is also active.
 */
package app.ride;

import kotlin.collections.SetsKt;

import com.seltetix.core.models.RideStatus;

import java.util.Set;

/** Groups of ride statuses. */
public abstract class RideStatusSets {

   public static final Set<RideStatus> terminalStatuses;

   public static final Set<RideStatus> activeStatuses;

   public static final Set<RideStatus> initialStatuses;

   static {
      // Only completed and cancelled count as terminal.
      terminalStatuses = SetsKt.setOf(new RideStatus[]{RideStatus.completed, RideStatus.cancelled});
      // Every status from pending through paymentConfirmed counts as active, so a ride awaiting
      // payment is still active.
      activeStatuses = SetsKt.setOf(new RideStatus[]{RideStatus.pending, RideStatus.requested, RideStatus.searching, RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress, RideStatus.paymentRequested, RideStatus.paymentConfirmed});
      initialStatuses = SetsKt.setOf(new RideStatus[]{RideStatus.pending, RideStatus.requested, RideStatus.searching});
   }
}
