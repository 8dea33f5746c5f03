package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The profile screens' composables under the name the Java callers use, with their arguments in
 * the order those callers pass them; each hands on to the Kotlin composable in ProfileMenu.kt.
 */
public final class ProfileComposablesKt {
    /** Read and unused by StateToggleAction. */
    public static int flags;

    private ProfileComposablesKt() {
    }

    public static void ProfileScreen(int changed, Composer composer, Function0 onLogout, Function0 onHome, Function1 onNavigate) {
        ProfileMenuKt.ProfileScreen(onLogout, onHome, onNavigate, composer, changed);
    }

    public static void SettingsSection(Function3 content, Composer composer, int changed) {
        ProfileMenuKt.SettingsSection(content, composer, changed);
    }

    public static void SwitchSettingsRow(ImageVector icon, String title, boolean checked, Function1 onCheckedChange, String subtitle, Composer composer, int changed, int defaults) {
        ProfileMenuKt.SwitchSettingsRow(icon, title, checked, onCheckedChange, subtitle, composer, changed, defaults);
    }

    public static void SettingsDivider(int changed, Composer composer) {
        ProfileMenuKt.SettingsDivider(0, composer, changed, 1);
    }

    public static void LogoutButton(Modifier modifier, Function0 onClick, Composer composer, int changed) {
        ProfileMenuKt.LogoutButton(modifier, onClick, composer, changed);
    }

    public static void profileHeader(String text, Composer composer, int changed) {
        ProfileMenuKt.ProfileGroupHeader(text, composer, changed);
    }

    public static void AppVersionLabel(int changed, Composer composer) {
        RestartTargetsKt.AppVersionLabel(composer, changed);
    }

    public static void SettingsFooter(int changed, Composer composer) {
        RestartTargetsKt.SettingsFooter(composer, changed);
    }
}
