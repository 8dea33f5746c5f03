package app.request

/** The point a service request is picking, pickup or destination (ServiceModeSwitchMap's cases). */
enum class ServiceRequestState { PICKUP, DESTINATION }
