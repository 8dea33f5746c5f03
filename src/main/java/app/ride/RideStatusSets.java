package app.ride;

import app.payment.AppUiHelpers;

import com.seltetix.core.models.RideStatus;

import java.util.Set;

/** Groups of ride statuses. */
public abstract class RideStatusSets {

   /**
    * completed and cancelled appear in no other set, so these three sets never overlap with it.
    */
   public static final Set terminalStatuses;

   public static final Set activeStatuses;

   public static final Set initialStatuses;

   static {
      terminalStatuses = AppUiHelpers.setOfArgs(new RideStatus[]{RideStatus.completed, RideStatus.cancelled});
      // Every status in initialStatuses is also in activeStatuses.
      activeStatuses = AppUiHelpers.setOfArgs(new RideStatus[]{RideStatus.pending, RideStatus.requested, RideStatus.searching, RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress, RideStatus.paymentRequested, RideStatus.paymentConfirmed});
      initialStatuses = AppUiHelpers.setOfArgs(new RideStatus[]{RideStatus.pending, RideStatus.requested, RideStatus.searching});
   }
}
