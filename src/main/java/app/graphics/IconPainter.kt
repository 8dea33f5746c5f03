package app.graphics

/**
 * A service as the rows that offer it draw it (ServiceRowInvoker's AddressNormalizer.ServiceRow and
 * StringUtils.SelectableIconItem): its label and its icon's drawable.
 */
data class IconPainter(val label: String, val iconRes: Int)
