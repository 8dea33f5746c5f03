package helpers

/** The sync SyncRunner runs for a user key: the support conversation's (PricingSyncRepository.sync). */
typealias SyncHelper = app.ride.PricingSyncRepository
