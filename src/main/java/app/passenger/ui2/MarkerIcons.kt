/*
 * Draws map marker bitmaps with Canvas and wraps them as MapLibre annotation icons: labelled
 * pickup and drop pins, the driver's car, a trip pill showing time and distance, and
 * rounded-square POI symbols registered as style images. Pickup, drop and driver icons are
 * memoized in one shared concurrent map keyed by kind plus color or size. The trip pill and POI
 * bitmaps are redrawn on every call. All sizes are given in dp and multiplied by the display
 * density read from the context's resources. The label and trip markers make the bitmap twice as
 * tall as the point where the stem ends, so that point lies at the vertical center.
 */
package app.passenger.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import com.toptaxi.passenger.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.maplibre.android.annotations.IconFactory
import org.maplibre.android.annotations.Icon as MarkerIcon
import org.maplibre.android.maps.Style

object MarkerIcons {
    init {
        Color.parseColor("#1FAE59")
        Color.parseColor("#FF9F0A")
        Color.parseColor("#FF3B30")
    }

    val accentColor = Color.parseColor("#1E88FF")
    /**
     * Shared by the pickup, drop and driver getters. Keys look like "pickup:<color int>",
     * "drop:<color int>" or "driver:<sizeDp>", so each distinct color or size adds one entry, and
     * nothing in this object removes any.
     */
    val iconCache = ConcurrentHashMap<String, MarkerIcon>()
    /**
     * Each entry gives the image id under which addPoiIcons registers it in the style, the
     * one-character symbol drawn in the square, and the square's fill color.
     */
    val poiCategories = listOf(
        PoiDescriptor("topx-poi-default", "•", Color.parseColor("#8CA5B3")),
        PoiDescriptor("topx-poi-shopping", "B", Color.parseColor("#B77EA7")),
        PoiDescriptor("topx-poi-hospital", "+", Color.parseColor("#D55252")),
        PoiDescriptor("topx-poi-education", "A", Color.parseColor("#A77CC0")),
        PoiDescriptor("topx-poi-transit", "T", Color.parseColor("#91B7D3")),
        PoiDescriptor("topx-poi-fuel", "F", Color.parseColor("#E3A56B")),
        PoiDescriptor("topx-poi-hotel", "H", Color.parseColor("#AE9A67")),
        PoiDescriptor("topx-poi-food", "R", Color.parseColor("#E4A98A")),
        PoiDescriptor("topx-poi-finance", "$", Color.parseColor("#86A3A0")),
        PoiDescriptor("topx-poi-government", "G", Color.parseColor("#7D9EB0")),
        PoiDescriptor("topx-poi-park", "P", Color.parseColor("#8FCA7E")),
        PoiDescriptor("topx-poi-airport", "✈", Color.parseColor("#7FB9C3")),
        PoiDescriptor("topx-poi-leisure", "L", Color.parseColor("#8F8A76")),
    )

    @JvmStatic
    fun getPickupIcon(context: Context, fillColor: Int): MarkerIcon {
        val cacheKey = "pickup:$fillColor"
        val cached = iconCache[cacheKey]
        if (cached != null) return cached
        val appContext = context.applicationContext
        val label = appContext.getString(R.string.parity18f_marker_pickup)
        val icon = buildLabelIcon(fillColor, appContext, label)
        // Check, then build, then putIfAbsent: two threads that miss at once may both draw a
        // bitmap, but only the first one stored is kept, and both callers return that same
        // instance.
        val previous = iconCache.putIfAbsent(cacheKey, icon)
        return previous ?: icon
    }

    @JvmStatic
    fun getDropoffIcon(context: Context, fillColor: Int): MarkerIcon {
        // The "drop:" prefix keeps drop icons apart from pickup icons of the same color in the
        // shared cache.
        val cacheKey = "drop:$fillColor"
        val cached = iconCache[cacheKey]
        if (cached != null) return cached
        val appContext = context.applicationContext
        val label = appContext.getString(R.string.parity18f_marker_dropoff)
        val icon = buildLabelIcon(fillColor, appContext, label)
        val previous = iconCache.putIfAbsent(cacheKey, icon)
        return previous ?: icon
    }

    fun getDriverIcon(context: Context, sizeDp: Float): MarkerIcon {
        val cacheKey = "driver:$sizeDp"
        val cached = iconCache[cacheKey]
        if (cached != null) return cached
        val appContext = context.applicationContext
        val density = appContext.resources.displayMetrics.density
        // Example: 40 dp at density 2 gives 80 px. The 24 px floor lifts tiny sizes, so 8 dp at
        // density 1.5 gives 12 and is raised to 24.
        val sizePx = max(24, (sizeDp * density).roundToInt())
        val carBitmap = BitmapFactory.decodeResource(appContext.resources, R.drawable.caricon)
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setShadowLayer(4f * density, 0f, 2f * density, Color.argb(90, 15, 23, 42))
        }
        val size = sizePx.toFloat()
        // Fits the car into the square and keeps its aspect. A 100x50 image in an 80 px square
        // gets scale min(0.8, 1.6) = 0.8, becomes 80x40 and is drawn at left 0, top 20.
        // coerceAtLeast(1) keeps a zero dimension out of the divisor.
        val scale = minOf(size / carBitmap.width.coerceAtLeast(1), size / carBitmap.height.coerceAtLeast(1))
        val width = carBitmap.width * scale
        val height = carBitmap.height * scale
        val left = (size - width) / 2f
        val top = (size - height) / 2f
        canvas.drawBitmap(carBitmap, null, RectF(left, top, width + left, height + top), shadowPaint)
        val icon = IconFactory.getInstance(appContext).fromBitmap(bitmap)
        // Same putIfAbsent rule as the pickup icon. The key holds only the dp size, so the pixel
        // size stays the one computed from the density at the first build.
        val previous = iconCache.putIfAbsent(cacheKey, icon)
        return previous ?: icon
    }

    /**
     * Trip marker with:
     *  - top: a rounded **info pill** with a clock icon and the time, a divider and the distance below.
     *  - bottom: a stem ending in a dot that sits at the vertical center of the bitmap.
     */
    @JvmStatic
    fun buildTripInfoIcon(context: Context, tintColor: Int, timeText: String, distanceText: String): MarkerIcon {
        // No cache here: each call draws and wraps a new bitmap for the given tint and texts.
        val factory = IconFactory.getInstance(context.applicationContext)
        val c = context.applicationContext
        val density = c.resources.displayMetrics.density

        // Measure text.
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 14f * density
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            letterSpacing = 0.01f
            // Tabular figures give every digit the same width.
            fontFeatureSettings = "tnum"
        }
        val smallPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(216, 255, 255, 255)
            textSize = 11.5f * density
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            letterSpacing = 0.02f
            fontFeatureSettings = "tnum"
        }
        val textMetrics = textPaint.fontMetrics
        val smallMetrics = smallPaint.fontMetrics
        // Ascent is negative, so descent minus ascent is the full line height used for layout.
        val timeTextHeight = textMetrics.descent - textMetrics.ascent
        val distanceTextHeight = smallMetrics.descent - smallMetrics.ascent
        val timeWidth = textPaint.measureText(timeText)
        val distanceWidth = smallPaint.measureText(distanceText)

        // Sizes
        val gap = 5f * density
        val paddingX = 13f * density
        val paddingY = 8.5f * density
        val shadowDp = 6f * density                       // blur radius of the pill shadow; also the spacing around the divider
        // Content width is the wider of the clock-plus-time row and the distance line. Example at
        // density 1: time 40 px and distance 50 px give max(14 + 5 + 40, 50) = 59. The pill is
        // then 26 + 59 = 85 wide and the bitmap 14 + 85 = 99.
        val pillWidthContentMax = max(14f * density + gap + timeWidth, distanceWidth)
        val pillWidth = paddingX * 2 + pillWidthContentMax
        // Stacks top padding, the time row (at least the 14 dp icon tall), the shadowDp band that
        // holds the divider, the distance line and bottom padding.
        val pillHeight = paddingY * 2 + timeTextHeight.coerceAtLeast(14f * density) + shadowDp + distanceTextHeight
        // Radius is 30% of the pill height, but no more than 18 dp.
        val pillRadius = min(pillHeight * 0.3f, 18f * density)
        // Stem below the pill, ending in a dot.
        val pinWidth = 4.5f * density                      // width of the stem
        val pinDotRadius = 3.2f * density                  // dot at the end of the stem
        val strokePx = 1.6f * density
        val margin = 7f * density                          // transparent margin around the pill
        val pillLeft = margin
        val pillTop = margin
        val pillRight = pillLeft + pillWidth
        val pillBottom = pillTop + pillHeight
        val cx = pillWidth / 2f + margin
        // The stem is as long as the horizontal padding (13 dp). The dot's center sits a further
        // 0.35 of its radius lower.
        val tipY = pillBottom + paddingX
        val dotCy = 0.35f * pinDotRadius + tipY
        val totalWidth = 2 * margin + pillWidth
        // Example at density 1: pill bottom 80 gives tipY 93 and dotCy 94.12. The height is
        // 188.24, rounded to 188, so everything below the dot is transparent padding.
        val totalHeight = dotCy * 2f
        val bitmap = Bitmap.createBitmap(totalWidth.roundToInt(), totalHeight.roundToInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val pillRect = RectF(pillLeft, pillTop, pillRight, pillBottom)

        // 1) Pill drop shadow (soft, close to the bottom).
        run {
            val sp = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.argb(70, 15, 23, 42)
                maskFilter = BlurMaskFilter(shadowDp, BlurMaskFilter.Blur.NORMAL)
            }
            // The shadow rectangle is shifted down 2.5 dp at the top and 3.5 dp at the bottom, so
            // the blur shows mostly under the pill.
            val shadowRect = RectF(pillLeft, pillTop + 2.5f * density, pillRight, pillBottom + 3.5f * density)
            canvas.drawRoundRect(shadowRect, pillRadius, pillRadius, sp)
        }
        // 2) Stem under the pill: white stem + tint fill, ending in a white ring with a colored dot
        //    at the vertical center of the bitmap.
        run {
            // The stem starts 1.5 dp inside the pill. The pill is painted afterwards and covers
            // the stem's rounded top, so the stem seems to grow out of the pill's edge.
            val topY = pillBottom - 1.5f * density
            val stemHalf = pinWidth / 2f
            // White stem (slightly larger for border).
            val stemWhite = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(245, 255, 255, 255) }
            val leftL = cx - stemHalf
            val rightL = stemHalf + cx
            canvas.drawRoundRect(RectF(leftL, topY, rightL, tipY), pinWidth, pinWidth, stemWhite)
            // Tint fill inside the stem.
            val stemTint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = tintColor }
            // Insetting 1.4 dp on each side leaves a white edge along the stem. With a 4.5 dp stem
            // the colored core is 1.7 dp wide.
            canvas.drawRoundRect(RectF(leftL + 1.4f * density, topY, rightL - 1.4f * density, tipY), pinWidth, pinWidth, stemTint)
            // White ring + colored dot.
            canvas.drawCircle(cx, dotCy, pinDotRadius + 1.4f * density, stemWhite)
            canvas.drawCircle(cx, dotCy, pinDotRadius, stemTint)
        }

        // 3) Main pill: tint gradient, lighter at the top and darker at the bottom.
        run {
            val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // The gradient runs from the pill's top to its bottom: 16% toward white, then the
                // plain tint at 55% of the height, then 15% toward black. CLAMP holds the end
                // colors outside that span.
                shader = LinearGradient(
                    0f, pillRect.top, 0f, pillRect.bottom,
                    intArrayOf(
                        ColorUtils.blendARGB(tintColor, Color.WHITE, 0.16f),
                        tintColor,
                        ColorUtils.blendARGB(tintColor, Color.BLACK, 0.15f),
                    ),
                    floatArrayOf(0f, 0.55f, 1f),
                    Shader.TileMode.CLAMP,
                )
            }
            canvas.drawRoundRect(pillRect, pillRadius, pillRadius, fillPaint)
            // Light glossy highlight at the top.
            val glossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(38, 255, 255, 255) }
            // The gloss is inset 2.5 dp on three sides and reaches 46% of the pill height. It uses
            // 72% of the radius so its corners sit inside the pill's curve.
            val gloss = RectF(pillRect.left + 2.5f * density, pillRect.top + 2.5f * density, pillRect.right - 2.5f * density, pillRect.top + pillHeight * 0.46f)
            canvas.drawRoundRect(gloss, pillRadius * 0.72f, pillRadius * 0.72f, glossPaint)
            // Main white border.
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.argb(245, 255, 255, 255)
                style = Paint.Style.STROKE
                strokeWidth = strokePx
            }
            // A stroke is centered on its path, so insetting by half its width keeps the whole
            // border inside the pill rectangle.
            val inset = strokePx / 2f
            canvas.drawRoundRect(
                RectF(pillRect.left + inset, pillRect.top + inset, pillRect.right - inset, pillRect.bottom - inset),
                pillRadius, pillRadius, borderPaint,
            )
        }

        // 4) Content: row with clock icon + time, divider, distance.
        run {
            val row1Top = pillRect.top + paddingY
            val iconSize = 14f * density
            // Centers the icon + gap + time group in the pill. If the distance line is wider, the
            // extra space is split equally. Otherwise exactly paddingX is left on each side.
            val rowLeft = pillRect.left + (pillWidth - (iconSize + gap + timeWidth)) / 2f
            // Simple clock icon drawn with strokes.
            val iconCx = rowLeft
            // Centers the 14 dp icon vertically in the row, whose height is the time text height
            // but no less than 14 dp.
            val iconCy = (timeTextHeight.coerceAtLeast(14f * density) - iconSize) / 2f + row1Top
            val iconRect = RectF(iconCx, iconCy, iconCx + iconSize, iconCy + iconSize)
            // At 14 dp the 11% gives 1.54 dp, just above the 1.5 dp floor.
            val iconStroke = max(iconRect.width() * 0.11f, 1.5f * density)
            val clockPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = iconStroke
            }
            // The radius is shrunk by the full stroke width, so the centered stroke stays inside
            // the icon rectangle.
            canvas.drawCircle(iconRect.centerX(), iconRect.centerY(), iconRect.width() / 2f - iconStroke, clockPaint)
            // Hands of the clock (12 o'clock + 3 o'clock).
            val clockHand = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = iconStroke
                strokeCap = Paint.Cap.ROUND
            }
            // The upward hand is half the icon radius long. The other reaches 0.34 of the radius
            // to the right and ends slightly below center.
            canvas.drawLine(iconRect.centerX(), iconRect.centerY(), iconRect.centerX(), iconRect.centerY() - iconRect.width() / 2f * 0.5f, clockHand)
            canvas.drawLine(iconRect.centerX(), iconRect.centerY(), iconRect.centerX() + iconRect.width() / 2f * 0.34f, iconRect.centerY() + iconRect.width() / 2f * 0.06f, clockHand)
            // Time text, vertically centered in the row.
            val timeBaseline = (timeTextHeight.coerceAtLeast(14f * density) - timeTextHeight) / 2f + row1Top - textMetrics.ascent
            canvas.drawText(timeText, iconRect.right + gap, timeBaseline, textPaint)

            // Divider + "distance" line below.
            val dividerY = row1Top + timeTextHeight.coerceAtLeast(14f * density) + shadowDp / 2f
            val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.argb(58, 255, 255, 255)
                strokeWidth = 1f * density
            }
            canvas.drawLine(pillRect.left + paddingX, dividerY, pillRect.right - paddingX, dividerY, dividerPaint)
            val distBaseline = dividerY + shadowDp / 2f - smallMetrics.ascent
            // Centered on its own measured width, independent of the row above.
            val distLeft = pillRect.left + (pillWidth - distanceWidth) / 2f
            canvas.drawText(distanceText, distLeft, distBaseline, smallPaint)
        }

        return factory.fromBitmap(bitmap)
    }

    /**
     * Draws an uncached capsule with a centered label, a white stem below it and a tint strip
     * inside the stem; the pickup and drop getters cache the result. Example at density 2, label
     * 40 px wide and 35 px tall: pinH = 32 + 35 = 67 and pinW = max(72 + 40, 67 × 2.35 = 157.45) =
     * 157.45. Short labels therefore get the minimum width, and the bitmap is about 185 px wide.
     */
    fun buildLabelIcon(fillColor: Int, context: Context, label: String): MarkerIcon {
        val density = context.resources.displayMetrics.density
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 15f * density
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val metrics = textPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        val textWidth = textPaint.measureText(label)
        val pinH = 8f * density * 2 + textHeight
        val pinW = max(18f * density * 2 + textWidth, pinH * 2.35f)
        // At 48% of the height the ends are almost full half-circles.
        val radius = pinH * 0.48f
        val stemW = 4f * density
        val dotD = 2.2f * density
        val stroke = 1.8f * density
        val shadowPad = 7f * density
        // The pin starts shadowPad from the left and 3 dp from the top, leaving room for the
        // blurred shadow.
        val pinRect = RectF(shadowPad, 3f * density, shadowPad + pinW, 3f * density + pinH)
        val cx = pinRect.centerX()
        val stemBottom = pinRect.bottom + 26f * density
        val width = (pinW + shadowPad * 2).roundToInt()
        // Twice the y of the stem's end, so that end falls at the bitmap's vertical center and the
        // lower half stays transparent.
        val height = (stemBottom * 2f).roundToInt()

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(56, 0, 0, 0)
            maskFilter = BlurMaskFilter(6f * density, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawRoundRect(RectF(pinRect.left, pinRect.top + 3f * density, pinRect.right, pinRect.bottom + 3f * density), radius, radius, shadowPaint)

        val stemPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(250, 255, 255, 255) }
        val stemRect = RectF(cx - stemW / 2f, pinRect.bottom - 1f * density, cx + stemW / 2f, stemBottom)
        canvas.drawRoundRect(stemRect, stemW / 2f, stemW / 2f, stemPaint)

        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor }
        // The colored strip is 2.2 dp wide inside the 4 dp white stem. It runs from 0.4 dp below
        // the pin to 0.6 dp short of the stem's end, so white shows around it.
        val dotRect = RectF(cx - dotD / 2f, pinRect.bottom - 0.4f * density, cx + dotD / 2f, stemBottom - 0.6f * density)
        canvas.drawRoundRect(dotRect, dotD / 2f, dotD / 2f, dotPaint)

        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0f, pinRect.top, 0f, pinRect.bottom,
                intArrayOf(
                    ColorUtils.blendARGB(fillColor, Color.WHITE, 0.08f),
                    fillColor,
                    ColorUtils.blendARGB(fillColor, Color.BLACK, 0.10f),
                ),
                floatArrayOf(0f, 0.58f, 1f),
                Shader.TileMode.CLAMP,
            )
        }
        // Painted after the shadow, stem and strip, so the capsule covers their upper ends.
        canvas.drawRoundRect(pinRect, radius, radius, fillPaint)

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(245, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = stroke
        }
        canvas.drawRoundRect(
            RectF(pinRect.left + stroke / 2f, pinRect.top + stroke / 2f, pinRect.right - stroke / 2f, pinRect.bottom - stroke / 2f),
            radius,
            radius,
            borderPaint,
        )

        // The gloss covers the top 46% of the pin, inset 2 dp. The same rectangle then gets a
        // faint 1 dp outline.
        val insetGloss = RectF(pinRect.left + 2f * density, pinRect.top + 2f * density, pinRect.right - 2f * density, pinRect.top + pinH * 0.46f)
        val glossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(26, 255, 255, 255) }
        canvas.drawRoundRect(insetGloss, radius * 0.7f, radius * 0.7f, glossPaint)

        val innerStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(46, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = 1f * density
        }
        canvas.drawRoundRect(insetGloss, radius * 0.7f, radius * 0.7f, innerStroke)

        // Subtracting the mean of ascent and descent from centerY centers the glyph box on the
        // pin; the baseline is then raised 0.5 dp. The x position centers the label by its
        // measured width.
        val textBaseline = pinRect.centerY() - (metrics.ascent + metrics.descent) / 2f - 0.5f * density
        canvas.drawText(label, pinRect.centerX() - textWidth / 2f, textBaseline, textPaint)

        return IconFactory.getInstance(context).fromBitmap(bitmap)
    }

    /**
     * Unlike getDriverIcon, draws straight onto the caller's canvas, rotated by the heading around
     * the given center. It decodes the drawable on every call and draws nothing if decoding yields
     * null.
     */
    fun drawCarIcon(context: Context, canvas: Canvas, centerX: Float, centerY: Float, sizePx: Float, headingDegrees: Float) {
        val decoded = BitmapFactory.decodeResource(context.resources, R.drawable.caricon) ?: return
        val density = context.resources.displayMetrics.density
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setShadowLayer(4f * density, 0f, 2f * density, Color.argb(90, 15, 23, 42))
        }
        // Same fit-in-square scaling as getDriverIcon, here in pixels and with no 24 px floor.
        val scale = minOf(sizePx / decoded.width.coerceAtLeast(1), sizePx / decoded.height.coerceAtLeast(1))
        val width = decoded.width * scale
        val height = decoded.height * scale
        // save and restore bracket the rotation so it does not stay applied to whatever the caller
        // draws next on this canvas.
        canvas.save()
        canvas.rotate(headingDegrees, centerX, centerY)
        canvas.drawBitmap(
            decoded,
            null,
            RectF(
                centerX - width / 2f,
                centerY - height / 2f,
                centerX + width / 2f,
                centerY + height / 2f,
            ),
            shadowPaint,
        )
        canvas.restore()
    }

    /** The pickup marker in [fillColor] (the tracking map's name for [getPickupIcon]). */
    fun pickupIcon(context: Context, fillColor: Int): MarkerIcon = getPickupIcon(context, fillColor)

    /** The drop marker in [fillColor] (the tracking map's name for [getDropoffIcon]). */
    fun destinationIcon(context: Context, fillColor: Int): MarkerIcon = getDropoffIcon(context, fillColor)

    /** The same drop marker under the name the home map's renderer calls. */
    fun getDestinationIcon(context: Context, fillColor: Int): MarkerIcon = getDropoffIcon(context, fillColor)

    /** The driver's car marker (the tracking map's name for [getDriverIcon]). */
    fun driverIcon(context: Context, sizeDp: Float): MarkerIcon = getDriverIcon(context, sizeDp)

    /** Registers the marker images a new style's layers use (the POI icons) with [style]. */
    fun addToStyle(style: Style, context: Context) = addPoiIcons(style, context)

    /**
     * Adds POI category icons to the map style.
     *
     * Each icon is a solid rounded square with a near-white border and a letter symbol, plus a small
     * stem and a translucent drop point beneath.
     */
    fun addPoiIcons(style: Style, context: Context) {
        // Each call renders every category afresh and adds it under its descriptor name, in list
        // order.
        for (desc in poiCategories) {
            style.addImage(desc.name, renderPoiBitmap(desc, context))
        }
    }

    private fun renderPoiBitmap(desc: PoiDescriptor, context: Context): Bitmap {
        val density = context.resources.displayMetrics.density
        // Pixel size is at least 36x46, even below density 1. Example at density 2: 72x92 px, with
        // a 56 px square at left 8, top 2, bottom 58. The stem ends at 75 and the oval spans 78.6
        // to 88.2, inside 92.
        val w = (36f * density).roundToInt().coerceAtLeast(36)
        val h = (46f * density).roundToInt().coerceAtLeast(46)
        // White border of 1.6 dp around the colored fill.
        val stroke = 1.6f * density
        val circleD = 28f * density
        val left = (w - circleD) / 2f
        val top = 1f * density
        val rect = RectF(left, top, left + circleD, top + circleD)
        val tipRadius = 8f * density
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(60, 0, 0, 0)
            // The paint has both a translucent color and a shadow layer, so the offset rectangle
            // gives a faint body plus a blurred shadow.
            setShadowLayer(10f * density, 0f, 4f * density, Color.argb(60, 0, 0, 0))
        }
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = desc.fillColor }
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(240, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = stroke
        }
        // Soft inner accent stroke over the solid fill.
        val softStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(20, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = stroke * 0.5f
        }
        val innerFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 8, 12, 18) }
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 13.5f * density
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Drop shadow.
        canvas.drawRoundRect(RectF(rect.left, rect.top + density, rect.right, rect.bottom + density), tipRadius, tipRadius, shadowPaint)
        // Colored fill + white border.
        canvas.drawRoundRect(rect, tipRadius, tipRadius, fillPaint)
        canvas.drawRoundRect(rect, tipRadius, tipRadius, strokePaint)
        // Inner accent stroke.
        val innerStrokeRect = RectF(rect.left + 1.1f * density, rect.top + 1.1f * density, rect.right - 1.1f * density, rect.bottom - 1.1f * density)
        // Inset 1.1 dp, with a radius 1.2 dp smaller, so the faint half-width stroke runs just
        // inside the white border.
        canvas.drawRoundRect(innerStrokeRect, tipRadius - 1.2f * density, tipRadius - 1.2f * density, softStrokePaint)
        // Stem under the square and a faint oval drop point below it.
        val dropStem = RectF(w / 2f - 1.2f * density, rect.bottom - 0.5f * density, w / 2f + 1.2f * density, rect.bottom + 8.5f * density)
        // The stem is 2.4 dp wide in the near-black translucent paint. Half its width as corner
        // radius gives it round ends.
        canvas.drawRoundRect(dropStem, dropStem.width() / 2f, dropStem.width() / 2f, innerFillPaint)
        val dropHead = RectF(w / 2f - 4.6f * density, dropStem.bottom + 1.8f * density, w / 2f + 4.6f * density, dropStem.bottom + 6.6f * density)
        canvas.drawOval(dropHead, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(40, 0, 0, 0) })
        // Symbol centered in the square (bold sans).
        val baseline = rect.centerY() - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2f + 0.2f * density
        canvas.drawText(desc.symbol, rect.centerX(), baseline, textPaint)
        return bmp
    }
}

/** What the driver's car marker is drawn with: its heading in degrees. */
data class CarIconParams(val headingDegrees: Float)

/**
 * ActionDispatcher2's wrapper of a one-argument callback (its kind 14): the value it is given is
 * handed on to the wrapped callback (guess: nothing else of kind 14 is known).
 */
class DoubleArrow(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback(value)
}
