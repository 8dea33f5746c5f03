package app.ride

/** The dynamic page's repository under the name ScreenContentBuilder kind 0 hands to DynamicPageContent. */
typealias RideManager = DynamicPageRepository
