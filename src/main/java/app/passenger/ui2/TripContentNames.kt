package app.passenger.ui2

/** The ride banner's state under the name TripContentRenderer's status card reads it. */
typealias RideBanner = RideBannerState

/** The top-up badge's colours (start, end, badge text) under the name TripContentRenderer's badge reads them. */
typealias BadgePalette = TopUpPalette2
