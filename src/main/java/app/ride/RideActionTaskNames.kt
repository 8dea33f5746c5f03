package app.ride

/*
 * The repositories RideActionTask names, under the names its kinds give them; each is the class its
 * callers hand in.
 */

/** Kind 6's repository: the account delete (PaymentMethodsContent variant 0 hands in AuthRepository). */
typealias ChatMessageRepository = AuthRepository

/** Kinds 3 and 4's repository: the shipment's (LogisticsVehicleSheet hands in LogisticsRepository). */
typealias DriverAmountQuestions = LogisticsRepository

/** Kind 0's repository: the pricing the changed ride type is priced by (guess: as FareEstimateCoroutine2 prices it). */
typealias RideTypeRepository = PricingConfigRepository
