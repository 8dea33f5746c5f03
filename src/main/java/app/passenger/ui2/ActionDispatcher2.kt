/*
 * Implements a zero-argument function object whose behaviour is chosen by `variant`, with the
 * untyped `primary`, `secondary`, `tertiary` and `flag` slots read differently in each branch.
 * Variant 0 steps a ride form back one section or calls an exit callback. Variant 1 toggles an
 * option id in a selection list and reports the new list. Variant 2 draws a car marker bitmap and
 * returns it as a map Icon. Any other variant either calls `primary` or hands `secondary` a
 * DoubleArrow that wraps `tertiary`. Callers must fill the slots with the types that branch casts
 * to, or invoking throws a ClassCastException.
 */
package app.passenger.ui2

import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import com.seltetix.core.models.ProfileCompletionQuestionOption
import kotlin.math.roundToInt
import app.passenger.ui2.MarkerIcons.drawCarIcon

class ActionDispatcher2(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val flag: Boolean
) : () -> Any? {
    /**
     * Builds a variant 1 dispatcher: the callback goes into primary, the current ids into
     * secondary, the option into tertiary and `selected` into flag. Invoking it then removes the
     * option's id when it is selected and adds the id otherwise.
     */
    constructor(
        onSelectionChange: (List<String>) -> Unit,
        selected: Boolean,
        selectedIds: List<String>,
        option: ProfileCompletionQuestionOption
    ) : this(
        1,
        onSelectionChange,
        selectedIds,
        option,
        selected
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.variant) {
            0 -> {
                val onExit = this.primary as () -> Any?
                if (this.flag) {
                    val sectionState = this.secondary as MutableState<RideSection>
                    // Each section moves to the one before it, for example Schedule becomes
                    // Airport. Only the first section, Direction, leaves the flow, by calling
                    // onExit instead.
                    when (sectionState.value) {
                        RideSection.Direction -> onExit()
                        RideSection.Pickup -> sectionState.value = RideSection.Direction
                        RideSection.Airport -> sectionState.value = RideSection.Pickup
                        RideSection.Schedule -> sectionState.value = RideSection.Airport
                        RideSection.RideType -> sectionState.value = RideSection.Schedule
                    }
                } else {
                    val formState = this.tertiary as MutableState<RideFormSection>
                    // The same backward walk for form sections, where Destination takes the place
                    // of Pickup.
                    when (formState.value) {
                        RideFormSection.Direction -> onExit()
                        RideFormSection.Destination -> formState.value = RideFormSection.Direction
                        RideFormSection.Airport -> formState.value = RideFormSection.Destination
                        RideFormSection.Schedule -> formState.value = RideFormSection.Airport
                        RideFormSection.RideType -> formState.value = RideFormSection.Schedule
                    }
                }
                return Unit
            }
            1 -> {
                val item = this.tertiary as ProfileCompletionQuestionOption
                val list = this.secondary as List<String>
                val id = item.id
                // minus drops the first matching id and plus appends one. For example, ["a","b"]
                // with id "b" gives ["a"] when flag is true, and with id "c" gives ["a","b","c"]
                // when flag is false.
                val updated = if (this.flag) list.minus(id) else list.plus(id)
                (this.primary as (Any?) -> Any?).invoke(updated)
                return Unit
            }
            2 -> {
                val carParams = this.tertiary as CarIconParams
                val context = this.primary as Context
                val descriptor: Icon
                if (this.flag) {
                    // A null ETA leaves the bubble with the title line only. Otherwise the label
                    // joins the time and distance text with a separator and a fixed suffix.
                    val eta = this.secondary as MapMarkerEta?
                    val label = if (eta != null) {
                        "${eta.timeText} \u2022 ${eta.distanceText} \u0639\u0646\u0643"
                    } else {
                        null
                    }
                    val headingDegrees = carParams.headingDegrees
                    val applicationContext = context.applicationContext
                    // Sizes below are in dp scaled by display density, so at density 2 the icon is
                    // 68 px, horizontal padding 20 px and vertical padding 10 px.
                    val density = applicationContext.resources.displayMetrics.density
                    val title = "\u0627\u0644\u0643\u0627\u0628\u062a\u0646 \u0628\u0627\u0644\u0637\u0631\u064a\u0642 \u0625\u0644\u0643 \ud83d\ude95"
                    val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    titlePaint.color = Color.parseColor("#101828")
                    titlePaint.textSize = 11.0f * density
                    titlePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    labelPaint.color = Color.parseColor("#12813F")
                    val horizontalPadding = 10.0f * density
                    // The label's text size reuses the horizontal padding value of 10 dp.
                    labelPaint.textSize = horizontalPadding
                    labelPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    // tnum asks for tabular figures, so digits in the changing ETA text keep equal
                    // widths.
                    labelPaint.fontFeatureSettings = "tnum"
                    val titleWidth = titlePaint.measureText(title)
                    val titleMetrics = titlePaint.fontMetrics
                    // Ascent is negative, so descent minus ascent gives the full line height. A
                    // missing label contributes zero height and zero width.
                    val titleHeight = titleMetrics.descent - titleMetrics.ascent
                    val labelWidth = if (label != null) labelPaint.measureText(label) else 0.0f
                    val labelMetrics = labelPaint.fontMetrics
                    val labelHeight = if (label == null) 0.0f else labelMetrics.descent - labelMetrics.ascent
                    val verticalPadding = 5.0f * density
                    val lineGap = 2.0f * density
                    val textWidth = Math.max(titleWidth, labelWidth)
                    // Bubble with the title (and optional ETA label) above the car icon
                    val bubbleWidth = horizontalPadding * 2f + textWidth
                    // Height stacks top and bottom padding and the title line, plus the label
                    // height and line gap only when a label exists.
                    val bubbleHeight = 2f * verticalPadding + titleHeight + (if (label == null) 0.0f else labelHeight + lineGap)
                    val pointerSize = 6.0f * density
                    val iconSize = 34.0f * density
                    // Width fits the wider of bubble and icon, plus a 4 dp margin on each side.
                    // For example, at density 2 with 150 px of text the bubble is 190 px and the
                    // bitmap 206 px.
                    val bitmapWidth = 8.0f * density + Math.max(bubbleWidth, iconSize)
                    // The car's center sits below the bubble, pointer and gap. The bitmap height
                    // is twice that value, which puts the car at the bitmap's vertical center with
                    // empty space below.
                    val iconCenterY = iconSize / 2.0f + (bubbleHeight + pointerSize + lineGap)
                    // coerceAtLeast(1) is needed because createBitmap rejects zero dimensions.
                    val width = bitmapWidth.roundToInt().coerceAtLeast(1)
                    val height = (iconCenterY * 2.0f).roundToInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val centerX = bitmapWidth / 2.0f
                    // The bubble starts at the top of the bitmap and is centered horizontally.
                    val bubble = RectF((bitmapWidth - bubbleWidth) / 2.0f, 0.0f, (bitmapWidth + bubbleWidth) / 2.0f, bubbleHeight)
                    val path = Path()
                    val cornerRadius = 9.0f * density
                    path.addRoundRect(bubble, cornerRadius, cornerRadius, Path.Direction.CW)
                    // Pointer triangle under the bubble
                    path.moveTo(centerX - pointerSize, bubble.bottom)
                    path.lineTo(centerX + pointerSize, bubble.bottom)
                    path.lineTo(centerX, bubble.bottom + pointerSize)
                    path.close()
                    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    shadowPaint.color = Color.argb(64, 0, 0, 0)
                    // The shadow is the same path, blurred by the vertical padding and shifted
                    // down by the line gap. It must be drawn before the white fill so the fill
                    // covers all of it except the offset lower edge.
                    shadowPaint.maskFilter = BlurMaskFilter(verticalPadding, BlurMaskFilter.Blur.NORMAL)
                    canvas.save()
                    canvas.translate(0.0f, lineGap)
                    canvas.drawPath(path, shadowPaint)
                    // restore undoes the translation so the fill, text and car are drawn
                    // unshifted.
                    canvas.restore()
                    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    fillPaint.color = Color.WHITE
                    canvas.drawPath(path, fillPaint)
                    // A baseline at padding minus ascent puts the top of the text at the padding
                    // edge. Each line is centered by its own measured width.
                    canvas.drawText(title, (bitmapWidth - titleWidth) / 2.0f, verticalPadding - titleMetrics.ascent, titlePaint)
                    if (label != null) {
                        canvas.drawText(label, (bitmapWidth - labelWidth) / 2.0f, verticalPadding + titleHeight + lineGap - labelMetrics.ascent, labelPaint)
                    }
                    drawCarIcon(applicationContext, canvas, centerX, iconCenterY, iconSize, headingDegrees)
                    descriptor = IconFactory.getInstance(applicationContext).fromBitmap(bitmap)
                } else {
                    val headingDegrees = carParams.headingDegrees
                    val applicationContext = context.applicationContext
                    val iconSize = 34.0f * applicationContext.resources.displayMetrics.density
                    // Without a bubble the square bitmap is 1.45 times the icon size, leaving
                    // margin around it. At density 2 that is a 68 px icon in a 99 px square.
                    var size = (1.45f * iconSize).roundToInt()
                    if (size < 1) {
                        size = 1
                    }
                    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val center = size / 2.0f
                    drawCarIcon(applicationContext, canvas, center, center, iconSize, headingDegrees)
                    descriptor = IconFactory.getInstance(applicationContext).fromBitmap(bitmap)
                }
                return descriptor
            }
            else -> {
                // Flag false just calls primary. Flag true passes secondary a DoubleArrow built
                // from 14 and tertiary.
                if (!this.flag) {
                    (this.primary as () -> Any?).invoke()
                } else {
                    val wrapper = DoubleArrow(14, this.tertiary as (Any?) -> Any?)
                    (this.secondary as (Any?) -> Any?).invoke(wrapper)
                }
                return Unit
            }
        }
    }
}
