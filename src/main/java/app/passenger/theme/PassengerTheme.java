/*
 * Defines the passenger Compose theme. Fixed light and dark Material colour schemes, matching
 * PassengerColors sets and two font families are built once when the class loads.
 * PassengerThemeContent picks the light or dark pair from isDark, reads the layout direction and
 * screen width, scales the default dimensions by width and merges scheme and palette colours into
 * a PassengerPalette. It provides the raw colours, the merged palette and the dimensions through
 * three composition locals, then hands content to PassengerThemeEntry.materialThemeContent. Theme
 * forwards to it unchanged.
 */
package app.passenger.theme;

import L.f_2;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ColorScheme;
import W.r0_2;
import W.u0_2;

import W0.P_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.toptaxi.passenger.R;

import i0.i_2;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.material3.ShapeDefaults;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public abstract class PassengerTheme {
    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;
    public static final PassengerColors lightPalette;
    public static final PassengerColors darkPalette;
    /**
     * This is a static local whose fallback is lightPalette, so content that reads it outside any
     * provider gets the light colours instead of failing.
     */
    public static final ProvidableCompositionLocal LocalPassengerColors;
    /** The current palette's colours (PaletteColors read in place). */
    public static final CurrentPalette colors = CurrentPalette.INSTANCE;
    public static final FontFamily ltrFontFamily;
    public static final FontFamily rtlFontFamily;

    static {
        // The light scheme is built positionally through u0_2.e, so argument order decides which
        // slot each constant fills.
        lightColors = u0_2.e(ColorKt.Color(4280266329L), ColorKt.Color(4294967295L), ColorKt.Color(4292342753L), ColorKt.Color(4278938421L), ColorKt.Color(4294939904L), ColorKt.Color(4294967295L), ColorKt.Color(4294964192L), ColorKt.Color(4284890112L), ColorKt.Color(4283979478L), ColorKt.Color(4294967295L), ColorKt.Color(4293716991L), ColorKt.Color(4280952959L), ColorKt.Color(4294111991L), ColorKt.Color(4278190080L), ColorKt.Color(4294967295L), ColorKt.Color(4278190080L), ColorKt.Color(4294309367L), ColorKt.Color(4285229931L), ColorKt.Color(4294916912L), ColorKt.Color(4294967295L), ColorKt.Color(4293256682L), ColorKt.Color(4291217096L), -214433776);
        // darkPrimary is held in a local because it fills two slots of the dark scheme, so both
        // slots stay identical if it is edited.
        long darkPrimary = ColorKt.Color(4281058410L);
        darkColors = r0_2.create(darkPrimary, ColorKt.Color(4294967295L), ColorKt.Color(4278938421L), ColorKt.Color(4291818461L), Z.c_2.c, ColorKt.Color(4294947648L), ColorKt.Color(4281014784L), ColorKt.Color(4284103424L), ColorKt.Color(4294961090L), ColorKt.Color(4287532287L), ColorKt.Color(4279900239L), ColorKt.Color(4281347947L), ColorKt.Color(4293388031L), ColorKt.Color(4278190080L), ColorKt.Color(4294967295L), ColorKt.Color(4280032286L), ColorKt.Color(4294967295L), ColorKt.Color(4281084974L), ColorKt.Color(2582375413L), darkPrimary, Z.c_2.d, Z.c_2.b, ColorKt.Color(4294919482L), ColorKt.Color(4294967295L), Z.c_2.a, Z.c_2.e, ColorKt.Color(4281874490L), ColorKt.Color(4282006076L), Z.c_2.f, Z.c_2.g, Z.c_2.m, Z.c_2.h, Z.c_2.i, Z.c_2.j, Z.c_2.k, Z.c_2.l);
        // The fallback lambda of LocalPassengerColors reads lightPalette only when the local is
        // read without a provider, and by then this field is already set.
        lightPalette = new PassengerColors(ColorKt.Color(4284402829L), ColorKt.Color(4279402815L), ColorKt.Color(4294939904L), ColorKt.Color(4279148426L), ColorKt.Color(4293368348L), ColorKt.Color(4292430692L), ColorKt.Color(4294967295L), ColorKt.Color(4294309367L), ColorKt.Color(4294967295L), ColorKt.Color(4294506746L), ColorKt.Color(4278190080L), ColorKt.Color(4286280587L), ColorKt.Color(4287532691L), ColorKt.Color(4289044403L), ColorKt.Color(4293256682L), ColorKt.Color(4291217096L), ColorKt.Color(4294111991L), ColorKt.Color(4291940822L), ColorKt.Color(4294111991L), ColorKt.Color(4294506746L), ColorKt.Color(4294967295L), ColorKt.Color(4294111991L), ColorKt.Color(4294967295L), ColorKt.Color(436207616));
        darkPalette = new PassengerColors(ColorKt.Color(4286241188L), ColorKt.Color(4280266329L), ColorKt.Color(4294947648L), ColorKt.Color(4279681190L), ColorKt.Color(4294288931L), ColorKt.Color(4293418357L), ColorKt.Color(4280032286L), ColorKt.Color(4281084974L), ColorKt.Color(4281084974L), ColorKt.Color(4282006076L), ColorKt.Color(4294967295L), ColorKt.Color(4290162885L), ColorKt.Color(1307306997), ColorKt.Color(4287333785L), ColorKt.Color(4281874490L), ColorKt.Color(4281874490L), ColorKt.Color(4280032286L), ColorKt.Color(4282006076L), ColorKt.Color(4278190080L), ColorKt.Color(4280032286L), ColorKt.Color(4280032286L), ColorKt.Color(4280032286L), ColorKt.Color(4280032286L), ColorKt.Color(452984831));
        LocalPassengerColors = CompositionLocalKt.staticCompositionLocalOf(() -> PassengerTheme.lightPalette);
        // Each family pairs four font resources with the normal, medium, semibold and bold
        // weights. The right-to-left family repeats the same four weights with its own resources.
        ltrFontFamily = new FontListFontFamily(CollectionsKt.listOf(new Font[]{T.e_2.l(R.font.ibm_plex_sans_regular, FontWeight.Companion.getNormal()), T.e_2.l(R.font.ibm_plex_sans_medium, FontWeight.Companion.getMedium()), T.e_2.l(R.font.ibm_plex_sans_semibold, FontWeight.Companion.getSemiBold()), T.e_2.l(R.font.ibm_plex_sans_bold, FontWeight.Companion.getBold())}));
        rtlFontFamily = new FontListFontFamily(CollectionsKt.listOf(new Font[]{T.e_2.l(R.font.ibm_plex_sans_arabic_regular, FontWeight.Companion.getNormal()), T.e_2.l(R.font.ibm_plex_sans_arabic_medium, FontWeight.Companion.getMedium()), T.e_2.l(R.font.ibm_plex_sans_arabic_semibold, FontWeight.Companion.getSemiBold()), T.e_2.l(R.font.ibm_plex_sans_arabic_bold, FontWeight.Companion.getBold())}));
    }

    public static final TextStyle textStyle(FontFamily fontFamily, TextDirection i, int i2, FontWeight fontWeight) {
        // The int size is converted to sp. P_2.a receives that size together with the given
        // weight, family and direction, zeros for the other values and a fixed last argument.
        long fontSize = TextUnitKt.getSp(i2);
        return P_2.a(0L, fontSize, fontWeight, fontFamily, 0L, 0, i, 0L, 16711641);
    }

    /** The theme under the name the chat's restart lambda gives it (ChatContentBinder): PassengerThemeContent. */
    public static void Theme(boolean isDark, androidx.compose.runtime.internal.ComposableLambdaImpl content, Composer composer, int changed) {
        // All four arguments, including the caller's change flags, are passed through untouched.
        PassengerThemeContent(isDark, content, composer, changed);
    }

    public static final void PassengerThemeContent(boolean isDark, Function2 content, Composer composer, int i) {
        // The restart group opened here is closed by endRestartGroup below on both the skip path
        // and the compose path, so the two calls must stay paired.
        composer.startRestartGroup(916297123);
        int i2;
        // When neither bit 2 nor bit 4 of the incoming flags is set, the composer is asked whether
        // isDark changed, and 4 (changed) or 2 (unchanged) is recorded. When bits 16 and 32 are
        // clear, content is checked the same way and records 32 or 16.
        if ((i & 6) == 0) {
            i2 = (composer.changed(isDark) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(content) ? 32 : 16;
        }
        // Masking with 19 and expecting 18 means both parameters were reported unchanged and bit 1
        // is clear. Only then, and only while the composer allows skipping, is the whole body
        // skipped.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // isRtl is true only for LayoutDirection.Rtl and is handed to materialThemeContent.
            boolean isRtl = composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            ColorScheme colors = isDark ? darkColors : lightColors;
            PassengerColors palette = isDark ? darkPalette : lightPalette;
            int screenWidthDp = configuration.screenWidthDp;
            composer.startReplaceGroup(417227144);
            // The replace group, together with changed(screenWidthDp), keys the remembered
            // dimensions on width alone; a change of isDark does not rebuild them.
            boolean widthChanged = composer.changed(screenWidthDp);
            Object cached = composer.rememberedValue();
            // Dimensions are scaled by screen width and remembered until the width changes
            if (widthChanged || cached == Composer.Companion.getEmpty()) {
                int width = configuration.screenWidthDp;
                float scale;
                // The width bands are: 430 or more gives 1.12, 400 to 429 gives 1.06, 360 or less
                // gives 0.92, and 361 to 399 keeps 1.0. At width 430, topCircle 44 becomes 49.28;
                // at width 360 it becomes 40.48.
                if (width >= 430) {
                    scale = 1.12f;
                } else if (width >= 400) {
                    scale = 1.06f;
                } else if (width <= 360) {
                    scale = 0.92f;
                } else {
                    scale = 1.0f;
                }
                PassengerDimensions passengerDimensions = PassengerThemeDefaults.defaultDimensions;
                // Every value is multiplied by scale except sheetHandleH, which is passed through,
                // so the handle height stays at its default 5 at every width.
                cached = new PassengerDimensions(passengerDimensions.topCircle * scale, passengerDimensions.searchHeight * scale, passengerDimensions.sectionTitleTop * scale, passengerDimensions.activityCircle * scale, passengerDimensions.bigServiceCardHeight * scale, passengerDimensions.serviceCardHeight * scale, passengerDimensions.sheetCorner * scale, passengerDimensions.sheetHandleW * scale, passengerDimensions.sheetHandleH, passengerDimensions.bottomActionHeight * scale, passengerDimensions.cardRadiusLarge * scale, passengerDimensions.cardRadiusMedium * scale, passengerDimensions.statusStripHeight * scale, passengerDimensions.bottomCardRadius * scale);
                composer.updateRememberedValue(cached);
            }
            PassengerDimensions passengerDimensions2 = (PassengerDimensions) cached;
            composer.endReplaceGroup();
            // The material shapes keep the library defaults for the extra-small and extra-large
            // slots and use f_2.b with 10, 14 and 18 for small, medium and large.
            Shapes materialShapes = new Shapes(ShapeDefaults.INSTANCE.getExtraSmall(), f_2.b(10), f_2.b(14), f_2.b(18), ShapeDefaults.INSTANCE.getExtraLarge());
            // Primary, error, background and surface come from the chosen ColorScheme through r0_2
            // accessors. Arrival, paymentRequest and alertPeach are per-mode constants, and every
            // other colour is copied from the PassengerColors set. The palette is rebuilt on each
            // run of this body, unlike the dimensions.
            PassengerPalette passengerPalette = new PassengerPalette(isDark, r0_2.a(colors), palette.primaryDeep, palette.accent, palette.success, palette.warning, r0_2.w(colors), ColorKt.Color(isDark ? 4281389400L : 4280468830L), ColorKt.Color(isDark ? 4294951495L : 4294286859L), r0_2.n(colors), palette.backgroundSecondary, palette.backgroundTertiary, r0_2.p(colors), palette.surfaceElevated, palette.surfaceOverlay, palette.card, palette.field, palette.topBar, palette.textPrimary, palette.textSecondary, palette.textTertiary, palette.border, palette.separator, palette.outlineSubtle, palette.buttonDisabled, ColorKt.Color(isDark ? 4282002207L : 4294964456L));
            ProvidedValue[] providedValues = new ProvidedValue[3];
            // Three locals are provided at once: the raw PassengerColors set, the merged
            // PassengerPalette that LocalPalette otherwise refuses to supply, and the scaled
            // dimensions.
            providedValues[0] = LocalPassengerColors.provides(palette);
            providedValues[1] = PassengerThemeDefaults.LocalPalette.provides(passengerPalette);
            providedValues[2] = PassengerThemeDefaults.LocalDimensions.provides(passengerDimensions2);
            // materialThemeContent wraps the content with the direction flag, scheme and shapes,
            // inside the providers, so the content can read all three locals.
            CompositionLocalKt.CompositionLocalProvider(providedValues, (Function2) i_2.d(-2083694365, PassengerThemeEntry.materialThemeContent(isRtl, colors, materialShapes, content), composer), composer, 56);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the function restarts with the same isDark and content, and
            // updateChangedFlags receives the flags with bit 1 set.
            scope.updateScope((composer1, changed) -> {
                PassengerThemeContent(isDark, content, composer1, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
