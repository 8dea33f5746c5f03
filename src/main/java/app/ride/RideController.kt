package app.ride

/** The logistics form's repository under the name LogisticsContentLambda gives it. */
typealias RideController = LogisticsRepository
