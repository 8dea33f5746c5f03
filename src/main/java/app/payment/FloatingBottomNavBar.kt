package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerThemeDefaults.LocalPalette as LocalThemeState
import app.screens.BottomNavIcons
import app.screens.BottomNavItem
import app.screens.HomeTabOverride
import app.screens.HomeTabOverrideIcon
import com.toptaxi.passenger.R

@Composable
fun FloatingBottomNavBar(
    modifier: Modifier = Modifier,
    currentRoute: String,
    onNavigate: (String) -> Unit,
    onReselect: () -> Unit,
    homeOverride: HomeTabOverride? = null,
    onHomeOverrideClick: () -> Unit = {},
    applyNavigationBarsPadding: Boolean = true,
) {
    val isDark = LocalThemeState.current.isDark
    val selectedColor = MaterialTheme.colorScheme.primary
    val unselectedColor = Color(if (isDark) 0xFFAAB4C5 else 0xFF8A94A6)
    // "aio" also counts as the home tab, so it is shown as selected there.
    val isHomeRoute = currentRoute == "home" || currentRoute == "aio"
    // The override replaces the home item only when the user is not on a home route.
    val showHomeOverride = homeOverride != null && !isHomeRoute
    val homeItem = if (showHomeOverride) {
        val override = homeOverride!!
        BottomNavItem(
            "home",
            override.labelRes(),
            { HomeTabOverrideIcon(override, selected = false) },
            { HomeTabOverrideIcon(override, selected = true) },
        )
    } else {
        BottomNavItem("home", R.string.passenger_tab_home, BottomNavIcons.Home, BottomNavIcons.HomeSelected)
    }
    val items = listOf(
        homeItem,
        BottomNavItem("history", R.string.passenger_tab_history, BottomNavIcons.History, BottomNavIcons.HistorySelected),
        BottomNavItem("wallet", R.string.passenger_tab_wallet, BottomNavIcons.Wallet, BottomNavIcons.WalletSelected),
        BottomNavItem("profile", R.string.passenger_tab_profile, BottomNavIcons.Profile, BottomNavIcons.ProfileSelected),
    )
    val containerColor = if (isDark) Color(0xFF141A26).copy(alpha = 0.43f) else Color.White.copy(alpha = 0.38f)
    val borderColor = Color.White.copy(alpha = if (isDark) 0.11f else 0.45f)
    val highlightColor = Color.White.copy(alpha = if (isDark) 0.06f else 0.25f)
    val barModifier = modifier
        .fillMaxWidth()
        .then(if (applyNavigationBarsPadding) Modifier.windowInsetsPadding(WindowInsets.navigationBars) else Modifier)
        .padding(start = 12.dp, end = 12.dp, bottom = 10.dp)
        .clip(RoundedCornerShape(30.dp))
        .background(containerColor, RectangleShape)
        .background(Brush.verticalGradient(0f to highlightColor, 0.4f to Color.Transparent))
        .border(1.dp, borderColor, RoundedCornerShape(30.dp))
    Box(modifier = barModifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (item in items) {
                val selected = if (item.route == "home") isHomeRoute else currentRoute == item.route
                val itemColor = if (selected) selectedColor else unselectedColor
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .clickable {
                            // While the override is shown, tapping home calls onHomeOverrideClick
                            // instead of going to home.
                            if (item.route == "home" && showHomeOverride) {
                                onHomeOverrideClick()
                            } else if (selected) {
                                onReselect()
                            } else {
                                onNavigate(item.route)
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else Color.Transparent,
                                RectangleShape,
                            )
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CompositionLocalProvider(LocalContentColor provides itemColor) {
                            if (selected) item.selectedIcon() else item.icon()
                        }
                        Spacer(Modifier.height(2.dp))
                        Text(
                            stringResource(item.labelRes),
                            color = itemColor,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium.copy(fontSize = 10.sp),
                        )
                    }
                }
            }
        }
    }
}
