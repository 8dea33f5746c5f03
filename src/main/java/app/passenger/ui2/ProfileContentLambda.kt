/*
 * Draws one of several small profile and wallet UI pieces, chosen by `$kind`. `$value`, `$data`
 * and `$enabled` are reinterpreted per kind: a string, icon or palette; a callback, question,
 * palette, icon or state; a flag. The secondary constructors fix kinds 1, 2 and 4. Kinds 0, 3 and
 * any other value are reached only through the primary constructor, where the caller must pass
 * matching argument types. Each branch casts its fields when composed, so a mismatched kind fails
 * then.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.icons.SelectedIcon
import app.passenger.profile.OptionIcon
import app.passenger.profile.questionHint
import app.passenger.theme.PassengerPalette
import app.passenger.wallet.AmountFieldDecoration
import com.seltetix.core.models.ProfileCompletionQuestion
import com.toptaxi.passenger.R

/**
 * `$value` and `$data` are untyped because their meaning changes with `$kind`. Each branch of
 * invoke casts them to the type it expects.
 */
class ProfileContentLambda(
        private val `$kind`: Int,
        private val `$value`: Any?,
        private val `$data`: Any?,
        private val `$enabled`: Boolean,
) : @Composable () -> Unit {

    /**
     * Kind 2: the text stays in `$value` and the question goes into `$data`.
     */
    constructor(
            `$value`: String,
            `$question`: ProfileCompletionQuestion,
            `$enabled`: Boolean,
    ) : this(2, `$value`, `$question`, `$enabled`)

    /**
     * Kind 1: the icon goes into `$value` and the palette into `$data`.
     */
    constructor(
            `$icon`: ImageVector,
            `$enabled`: Boolean,
            `$palette`: PassengerPalette,
    ) : this(1, `$icon`, `$palette`, `$enabled`)

    /**
     * Kind 4 swaps the order: the label goes into `$value` and the icon into `$data`, matching the
     * casts in that branch.
     */
    constructor(
            `$icon`: ImageVector,
            `$enabled`: Boolean,
            `$label`: String,
    ) : this(4, `$label`, `$icon`, `$enabled`)

    @Composable
    override fun invoke() {
        when (`$kind`) {
            // Kind 0: currency label followed by an amount field. `$value` holds the current text
            // and `$data` holds the change callback.
            0 ->
                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                                text = stringResource(R.string.currency_iqd),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = CurrencyFontSize,
                                fontWeight = FontWeight.Normal,
                        )
                        val value = this@ProfileContentLambda.`$value` as String
                        // The field is editable only while `$enabled` is false, because the flag
                        // is negated here.
                        BasicTextField(
                                value = value,
                                onValueChange = this@ProfileContentLambda.`$data` as (String) -> Unit,
                                modifier = Modifier.weight(1f),
                                enabled = !this@ProfileContentLambda.`$enabled`,
                                textStyle =
                                        MaterialTheme.typography.displaySmall.copy(
                                                color = MaterialTheme.colorScheme.onSurface,
                                                fontSize = AmountFontSize,
                                                fontWeight = FontWeight.SemiBold,
                                        ),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                singleLine = true,
                                decorationBox = { innerTextField -> AmountFieldDecoration(value, innerTextField) },
                        )
                    }
            1 ->
                    Box(contentAlignment = Alignment.Center) {
                        // Kind 1: the icon is white when `$enabled` is true, otherwise it takes
                        // the palette's icon tint.
                        Icon(
                                imageVector = this@ProfileContentLambda.`$value` as ImageVector,
                                contentDescription = null,
                                tint =
                                        if (this@ProfileContentLambda.`$enabled`) Color.White
                                        else (this@ProfileContentLambda.`$data` as PassengerPalette).iconTint,
                        )
                    }
            2 -> {
                val value = this.`$value` as String
                // Kind 2: a blank answer, including whitespace only, shows the hint from
                // questionHint for the question and flag; any other text is shown as entered.
                Text(
                        text =
                                if (value.isBlank()) questionHint(this.`$data` as ProfileCompletionQuestion, this.`$enabled`)
                                else value,
                        modifier = Modifier.padding(16.dp),
                )
            }
            3 ->
                    Box(
                            modifier =
                                    Modifier.clip(RoundedCornerShape(9))
                                            .background(ReferralChipBackground)
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    ) {
                        // Kind 3: the order matters. A false `$enabled` always shows the
                        // unavailable text, even if the copied state is true. Only then does a
                        // true copied state replace the code. A null code shows as empty.
                        val text =
                                if (!this@ProfileContentLambda.`$enabled`) {
                                    stringResource(R.string.passenger_referral_unavailable)
                                } else if ((this@ProfileContentLambda.`$data` as MutableState<Boolean>).value) {
                                    stringResource(R.string.passenger_profile_referral_copied)
                                } else {
                                    (this@ProfileContentLambda.`$value` as String?) ?: ""
                                }
                        Text(
                                text = text,
                                color = ReferralChipContent,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                // the referral code is always laid out left-to-right
                                style = MaterialTheme.typography.labelMedium.copy(textDirection = TextDirection.Ltr),
                        )
                    }
            4 ->
                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Kind 4: `$enabled` means selected here. It switches the text colour and
                        // adds a trailing check icon.
                        val selected = this@ProfileContentLambda.`$enabled`
                        OptionIcon(this@ProfileContentLambda.`$data` as ImageVector, selected)
                        Text(
                                text = this@ProfileContentLambda.`$value` as String,
                                color =
                                        if (selected) MaterialTheme.colorScheme.onPrimary
                                        else MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleSmall,
                        )
                        // Takes the remaining width, so the check icon sits at the end of the row.
                        Spacer(Modifier.weight(1f))
                        if (selected) {
                            Icon(
                                    imageVector = SelectedIcon,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = MaterialTheme.colorScheme.onPrimary,
                            )
                        }
                    }
            else ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Any other kind: the cancel button is composed only when `$enabled` is
                        // true; otherwise the row stays empty. `$value` holds the palette and
                        // `$data` the click action.
                        if (this@ProfileContentLambda.`$enabled`) {
                            val palette = this@ProfileContentLambda.`$value` as PassengerPalette
                            Text(
                                    text = stringResource(R.string.common_cancel),
                                    modifier =
                                            Modifier.background(Color(palette.accent.toULong()).copy(alpha = 0.1f), RoundedCornerShape(12))
                                                    .clickable(onClick = this@ProfileContentLambda.`$data` as () -> Unit)
                                                    .padding(horizontal = 14.dp, vertical = 6.dp),
                                    color = Color(palette.accent.toULong()),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                            )
                        }
                    }
        }
    }
}
