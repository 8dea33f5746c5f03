/*
 * Builds the Compose pieces of the passenger profile screen: a header with a gradient banner, an
 * optional ad, an avatar that overlaps the banner and shows the photo's review state, the name,
 * phone and rating chips; a referral card that copies an invite code; and a reward card that
 * reports a tap. Every shown value comes from the User and Ad arguments, except the referral
 * card's copied flag, which the card sets and clears itself. The object also holds the shared
 * colors and extra overloads: a loading header, a card frame for other content, and a ProfileCard
 * entry that takes a composer directly.
 */
package app.passenger.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.seltetix.core.models.Ad
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay
import theme.appColors
import java.text.NumberFormat
import java.util.Locale

/**
 * Stateless holder: its only members are color constants and composables, so each call draws
 * purely from its arguments, theme values and local remembered state.
 */
internal object ProfileScreens {
    /**
     * Shared by the avatar's edit badge and the reward card's shadow and gradient.
     */
    val AccentGreen = Color(0xFF1FAE59)
    val RejectedRed = Color(0xFFC0392B)
    /**
     * ReferralGold colors the referral card's shadow and gradient end, and ReferralBrown its icon,
     * title and code text.
     */
    val ReferralGold = Color(0xFFFAC775)
    val ReferralBrown = Color(0xFF4A3608)

    /**
     * Shows the profile header. A null user is treated as still loading. isProfilePhotoApproved
     * only controls the dim layer and spinner over the avatar. onEdit fires on a tap anywhere on
     * the avatar, including its badges.
     */
    @JvmStatic
    @Composable
    fun ProfileHeader(
        user: User?,
        ad: Ad?,
        isProfilePhotoApproved: Boolean,
        onEdit: () -> Unit,
    ) {
        val onSurface = MaterialTheme.colorScheme.onSurface
        // Drops blank name parts before joining, so a first name "Ann", a middle name " " and a
        // last name "Lee " give "Ann Lee", with no doubled spaces.
        val fullName = if (user != null) {
            listOf(user.firstName, user.middleName, user.lastName)
                .map(String::trim)
                .filter(String::isNotEmpty)
                .joinToString(" ")
        } else {
            // While the user is null, the loading string stands in for the name, so its first
            // letter also shows in the avatar.
            stringResource(R.string.common_loading)
        }
        // A null user or a null field becomes an empty string, so the phone line and the status
        // checks below never see null.
        val phone = user?.phoneNumber.orEmpty()
        val status = user?.profileImageStatus.orEmpty()
        // The match ignores case, so "PENDING" counts. Any other status, empty included, is
        // neither pending nor rejected.
        val isPending = status.equals("pending", ignoreCase = true)
        val isRejected = status.equals("rejected", ignoreCase = true)
        // While a new photo is pending, show it instead of the current one
        val imageUrl = if (isPending) {
            // A pending status with no pending URL falls back to the current image instead of
            // showing no image.
            user?.pendingProfileImageURL ?: user?.profileImageURL
        } else {
            user?.profileImageURL
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // The shadow is applied before the clip, so it is drawn outside the rounded 150dp
            // banner and is not cut off by it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .shadow(6.dp, RoundedCornerShape(ProfileDimens.HeaderCornerRadius))
                    .clip(RoundedCornerShape(ProfileDimens.HeaderCornerRadius))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color(0xFF22A85B), Color(0xFF1B8A4A), Color(0xFF157A3F)),
                        ),
                    ),
            ) {
                // Decorative ring partly outside the header
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(x = 90.dp, y = (-90).dp)
                        .size(200.dp)
                        .border(1.5.dp, Color.White.copy(alpha = 0.15f), CircleShape),
                )
                // The ad is drawn last in the Box, so it covers the gradient and the ring whenever
                // it is shown.
                if (ad != null && ad.hasDisplayMedia) {
                    AdBanner(
                        ad = ad,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        tag = "PassengerAccountAd",
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The avatar is shifted up so that it overlaps the header
                Box(modifier = Modifier.size(width = 84.dp, height = 50.dp)) {
                    // The 76dp avatar is raised by 38dp inside a 50dp-tall slot. Its top half sits
                    // over the banner, and its lower 38dp plus the pending pill below fit in the
                    // slot's height. The offset does not change the layout size.
                    Box(
                        modifier = Modifier
                            .offset(x = 0.dp, y = (-38).dp)
                            .size(76.dp)
                            .clickable(onClick = onEdit),
                    ) {
                        // The border uses the screen background color, so it reads as a gap ring
                        // between the avatar and the banner. It is drawn over the initial and the
                        // image.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape)
                                .border(3.5.dp, MaterialTheme.colorScheme.background, CircleShape),
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(CircleShape)
                                    .background(
                                        Brush.verticalGradient(
                                            colors = listOf(Color(0xFF2BC46A), Color(0xFF178A47)),
                                        ),
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The fallback initial is the first character of the trimmed name,
                                // and an empty name gives empty text. It is visible only when
                                // there is no image URL or before the image is drawn on top of it.
                                Text(
                                    text = fullName.trim().take(1),
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleLarge,
                                )
                            }
                            // A null or blank URL skips the image, so the initial stays visible.
                            if (!imageUrl.isNullOrBlank()) {
                                AsyncImage(
                                    model = imageUrl,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                            // Because && binds tighter than ||, this reads as (pending and not
                            // approved) or approved, which is the same as pending or approved.
                            // Both cases dim the avatar with 35% black.
                            if (isPending && !isProfilePhotoApproved || isProfilePhotoApproved) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.Black.copy(alpha = 0.35f), RectangleShape),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Only the approved flag adds the spinner. A pending status
                                    // alone gives the dim layer without it.
                                    if (isProfilePhotoApproved) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(22.dp),
                                            color = Color.White,
                                            strokeWidth = 2.dp,
                                        )
                                    }
                                }
                            }
                        }
                        // The edit badge sits at the avatar's bottom-right corner. It has no click
                        // handler of its own; taps reach the outer Box's onEdit. The Icon's
                        // description gives it an accessibility label.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(23.dp)
                                .clip(CircleShape)
                                .background(AccentGreen, RectangleShape)
                                .border(2.dp, MaterialTheme.colorScheme.background, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                Icons.Default.Edit,
                                stringResource(R.string.passenger_profile_change_photo),
                                Modifier.size(12.dp),
                                tint = Color.White,
                            )
                        }
                        // The pending pill is centered 9dp below the avatar's bottom edge, which
                        // still lies inside the 50dp slot.
                        if (isPending) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .offset(x = 0.dp, y = 9.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFFFFE9B8), RectangleShape)
                                    .border(0.8.dp, Color(0xFFE8C36A), CircleShape)
                                    .padding(horizontal = 7.dp, vertical = 3.dp),
                            ) {
                                Text(
                                    text = stringResource(R.string.passenger_profile_photo_pending_badge),
                                    color = Color(0xFF7A5A00),
                                    fontWeight = FontWeight.SemiBold,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives this column the width left after the avatar slot, the spacers
                // and the chips. That is why the name is limited to one ellipsized line.
                Column(
                    modifier = Modifier.weight(1f).padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        text = fullName,
                        color = onSurface,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Left-to-right mark keeps the phone number readable in RTL layouts
                    Text(
                        text = "\u200e$phone",
                        color = onSurface.copy(alpha = 0.6f),
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // Only one of the two states can hold, because both checks compare the same
                    // status string. A reason "Blurry " is trimmed and appended as " (Blurry)". A
                    // null or blank reason leaves just the note.
                    if (isRejected) {
                        val rejectionReason = user?.profileImageRejectionReason?.trim().orEmpty()
                        val reason = rejectionReason.takeIf(String::isNotEmpty)
                            ?.let { " ($it)" }
                            .orEmpty()
                        Text(
                            text = stringResource(R.string.passenger_profile_photo_rejected_note) + reason,
                            color = RejectedRed,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else if (isPending) {
                        Text(
                            text = stringResource(R.string.passenger_profile_photo_pending_message),
                            color = onSurface.copy(alpha = 0.6f),
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(6.dp))
                // The chips are aligned to the top, 10dp down, so they line up near the name
                // rather than with the raised avatar.
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    val rating = user?.rating
                    // A null rating hides the star chip. Otherwise the value is shown through
                    // Double.toString, so a rating of 5 shows as "5.0".
                    if (rating != null) {
                        val ratingValue = rating.toDouble()
                        ProfileCard {
                            Icon(Icons.Default.Star, null, tint = onSurface)
                            Text(ratingValue.toString(), color = onSurface)
                        }
                    }
                    // The person chip appears whenever a user is loaded.
                    if (user != null) {
                        ProfileCard {
                            Icon(Icons.Default.Person, null, tint = onSurface)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ProfileCard(content: @Composable () -> Unit) {
        // A circular surface in the app color with a faint 5% onSurface outline. Callers supply
        // the content directly, with no padding added here.
        Surface(
            shape = CircleShape,
            color = appColors().surface,
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f)),
            content = content,
        )
    }

    /**
     * Picks the shown code in order: the user's trimmed referral code, or "TOP" plus the last six
     * characters, uppercased, of the trimmed hint or else the trimmed user id. For example, an id
     * "abc123xyz" gives "TOP123XYZ". If all three are blank or null, there is no code and the card
     * cannot be tapped.
     */
    @JvmStatic
    @Composable
    fun ReferralCard(
        user: User?,
        referralHint: String?,
    ) {
        // Own referral code first; otherwise a code derived from the hint or the user id
        val code = user?.referralCode?.trim()?.takeIf(String::isNotEmpty)
            ?: (referralHint?.trim()?.takeIf(String::isNotEmpty)
                ?: user?.id?.trim()?.takeIf(String::isNotEmpty))
                ?.let { source ->
                    val suffix = source.takeLast(6).uppercase(Locale.ROOT)
                    "TOP" + suffix.takeUnless(String::isBlank)
                }
        val context = LocalContext.current
        val isCodeAvailable = code != null
        // A null count is read as 0, and only a positive count replaces the invite subtitle with
        // the running total, for example "label: 3".
        val signupCount = user?.referralSignupsCount ?: 0
        val subtitle = if (signupCount > 0) {
            "${stringResource(R.string.passenger_referral_total_label)}: $signupCount"
        } else {
            stringResource(R.string.passenger_profile_invite_subtitle)
        }
        // Plain remember keeps the flag across recompositions but not when the activity is
        // recreated, so the check mark can vanish early on rotation.
        val copied = remember { mutableStateOf(false) }
        // Keyed on the context and the code, so the lambda is rebuilt whenever the code changes
        // and never copies a stale value.
        val onCopy = remember(context, code) {
            {
                // The safe cast gives null when the service is not a ClipboardManager, and the
                // clip is then skipped.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // The code handed to newPlainText is non-null on every tap, because the row is
                // clickable only when isCodeAvailable is true.
                clipboard?.setPrimaryClip(ClipData.newPlainText("referral_code", code))
                copied.value = true
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    6.dp,
                    RoundedCornerShape(ProfileDimens.CardCornerRadius),
                    ambientColor = ReferralGold.copy(alpha = 0.35f),
                    spotColor = ReferralGold.copy(alpha = 0.35f),
                )
                .clip(RoundedCornerShape(ProfileDimens.CardCornerRadius))
                .background(Brush.linearGradient(listOf(Color(0xFFFFD98E), ReferralGold)))
                .clickable(enabled = isCodeAvailable, onClick = onCopy)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on the flag's value. When it becomes true, the effect waits 2000 ms and clears
            // it. A second tap while it is already true changes no key, so the wait is not
            // restarted. The effect emits no layout, so its place in the Row does not matter.
            LaunchedEffect(copied.value) {
                if (copied.value) {
                    delay(2000)
                    copied.value = false
                }
            }
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(Color.White.copy(alpha = 0.4f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Default.Share, null, Modifier.size(18.dp), tint = ReferralBrown)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = stringResource(R.string.passenger_profile_invite_title),
                    color = ReferralBrown,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = subtitle,
                    color = Color(0xFF6B5310),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The code is always shown left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // For the two seconds after a copy, a check icon takes the code's place.
                if (copied.value) {
                    Icon(Icons.Default.Check, null, Modifier.size(18.dp), tint = ReferralBrown)
                } else {
                    // With no code, the text is empty, so this slot takes no width.
                    Text(
                        text = code.orEmpty(),
                        color = ReferralBrown,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /**
     * Shows the reward prompt. amount appears only in the subtitle, and a tap anywhere on the card
     * calls onComplete.
     */
    @JvmStatic
    @Composable
    fun RewardCard(amount: Int, onComplete: () -> Unit) {
        // Formatting with Locale.US groups the digits with commas on every device, for example
        // 12500 becomes "12,500". The result is recomputed only when amount changes.
        val amountLabel = remember(amount) {
            NumberFormat.getIntegerInstance(Locale.US).format(amount)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    5.dp,
                    RoundedCornerShape(ProfileDimens.CardCornerRadius),
                    ambientColor = AccentGreen.copy(alpha = 0.25f),
                    spotColor = AccentGreen.copy(alpha = 0.25f),
                )
                .clip(RoundedCornerShape(ProfileDimens.CardCornerRadius))
                .background(Brush.linearGradient(listOf(AccentGreen, Color(0xFF157A3F))))
                .clickable(onClick = onComplete)
                .padding(horizontal = 14.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // Formatting with Locale.US keeps the number in the title in Western digits
                // whatever the device locale.
                Text(
                    text = String.format(
                        Locale.US,
                        stringResource(R.string.parity18_profile_reward_title_format),
                        20,
                    ),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = stringResource(R.string.passenger_profile_reward_subtitle_format, amountLabel),
                    color = Color.White.copy(alpha = 0.9f),
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The trailing arrow is purely visual; the click is handled by the whole Row.
            Icon(Icons.Default.KeyboardArrowRight, null, Modifier.size(18.dp), tint = Color.White)
        }
    }

    /** The header while a list loads (PassengerListContent): a spinner over [title] and [subtitle], in [modifier]'s space. */
    @JvmStatic
    @Composable
    fun ProfileHeader(title: String, modifier: Modifier, subtitle: String) {
        // The column centers its content in whatever size the modifier sets. With no size, the
        // column just wraps the spinner and the two lines.
        Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            // A fixed 12dp gap separates the spinner from the title.
            Spacer(Modifier.height(12.dp))
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The reward card's frame with other content (PassengerListContent's empty card): the app's card in [style] and [shape]. */
    @JvmStatic
    @Composable
    fun RewardCard(modifier: Modifier, style: app.passenger.profile.CardVariant, shape: androidx.compose.ui.graphics.Shape, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
        app.passenger.components.Card(modifier, style, shape, content)


    /** The profile card as its restart lambda (BlockLambda kind 0) calls it, with the composable block it keeps. */
    @JvmStatic
    fun ProfileCard(content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeWith(composer, changed) { ProfileCard { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
}
