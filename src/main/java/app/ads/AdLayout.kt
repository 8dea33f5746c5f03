package app.ads

/** How the menu's ad media is scaled (RideDetailsContent, AdSectionContent): the one AdLayout, layout.AdLayout. */
typealias AdLayout = layout.AdLayout
