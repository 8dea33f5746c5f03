package app.passenger.theme;

import L.f_2;

import M0.A0_2;

import W.H3_2;
import W.r0_2;
import W.u0_2;

import W0.P_2;

import app.runtime.d1_2;
import app.runtime.l;
import app.runtime.p_2;
import app.runtime.s0_2;

import a1.G_2;
import a1.r;
import a1.z_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.toptaxi.passenger.R;

import i0.i_2;

import i1.m_2;

import t0.J_2;

import app.passenger.ui2.ChatContentBinder;
import app.passenger.ui2.DefaultValuesFactory;
import app.passenger.ui2.ProfileQuestionContent2;

/**
 * Static light and dark color sets, shapes and fonts built once; PassengerThemeContent picks
 * between them on every composition.
 */
public abstract class PassengerTheme {
    public static final r0_2 lightColors;
    public static final r0_2 darkColors;
    public static final PassengerColors lightPalette;
    public static final PassengerColors darkPalette;
    public static final d1_2 shapes;
    public static final r plexSans;
    public static final r plexSansArabic;

    static {
        lightColors = u0_2.e(J_2.d(4280266329L), J_2.d(4294967295L), J_2.d(4292342753L), J_2.d(4278938421L), J_2.d(4294939904L), J_2.d(4294967295L), J_2.d(4294964192L), J_2.d(4284890112L), J_2.d(4283979478L), J_2.d(4294967295L), J_2.d(4293716991L), J_2.d(4280952959L), J_2.d(4294111991L), J_2.d(4278190080L), J_2.d(4294967295L), J_2.d(4278190080L), J_2.d(4294309367L), J_2.d(4285229931L), J_2.d(4294916912L), J_2.d(4294967295L), J_2.d(4293256682L), J_2.d(4291217096L), -214433776);
        long darkPrimary = J_2.d(4281058410L);
        darkColors = new r0_2(darkPrimary, J_2.d(4294967295L), J_2.d(4278938421L), J_2.d(4291818461L), Z.c_2.c, J_2.d(4294947648L), J_2.d(4281014784L), J_2.d(4284103424L), J_2.d(4294961090L), J_2.d(4287532287L), J_2.d(4279900239L), J_2.d(4281347947L), J_2.d(4293388031L), J_2.d(4278190080L), J_2.d(4294967295L), J_2.d(4280032286L), J_2.d(4294967295L), J_2.d(4281084974L), J_2.d(2582375413L), darkPrimary, Z.c_2.d, Z.c_2.b, J_2.d(4294919482L), J_2.d(4294967295L), Z.c_2.a, Z.c_2.e, J_2.d(4281874490L), J_2.d(4282006076L), Z.c_2.f, Z.c_2.g, Z.c_2.m, Z.c_2.h, Z.c_2.i, Z.c_2.j, Z.c_2.k, Z.c_2.l);
        lightPalette = new PassengerColors(J_2.d(4284402829L), J_2.d(4279402815L), J_2.d(4294939904L), J_2.d(4279148426L), J_2.d(4293368348L), J_2.d(4292430692L), J_2.d(4294967295L), J_2.d(4294309367L), J_2.d(4294967295L), J_2.d(4294506746L), J_2.d(4278190080L), J_2.d(4286280587L), J_2.d(4287532691L), J_2.d(4289044403L), J_2.d(4293256682L), J_2.d(4291217096L), J_2.d(4294111991L), J_2.d(4291940822L), J_2.d(4294111991L), J_2.d(4294506746L), J_2.d(4294967295L), J_2.d(4294111991L), J_2.d(4294967295L), J_2.c(436207616));
        darkPalette = new PassengerColors(J_2.d(4286241188L), J_2.d(4280266329L), J_2.d(4294947648L), J_2.d(4279681190L), J_2.d(4294288931L), J_2.d(4293418357L), J_2.d(4280032286L), J_2.d(4281084974L), J_2.d(4281084974L), J_2.d(4282006076L), J_2.d(4294967295L), J_2.d(4290162885L), J_2.c(1307306997), J_2.d(4287333785L), J_2.d(4281874490L), J_2.d(4281874490L), J_2.d(4280032286L), J_2.d(4282006076L), J_2.d(4278190080L), J_2.d(4280032286L), J_2.d(4280032286L), J_2.d(4280032286L), J_2.d(4280032286L), J_2.c(452984831));
        shapes = new d1_2(new DefaultValuesFactory(8));
        // Each family maps four font resources to regular, medium, semibold and bold weights; a
        // weight left out here falls back to whatever the platform synthesizes.
        plexSans = new r(T.c_2.J(new G_2[]{T.e_2.l(R.font.ibm_plex_sans_regular, z_2.f), T.e_2.l(R.font.ibm_plex_sans_medium, z_2.v), T.e_2.l(R.font.ibm_plex_sans_semibold, z_2.w), T.e_2.l(R.font.ibm_plex_sans_bold, z_2.x)}));
        plexSansArabic = new r(T.c_2.J(new G_2[]{T.e_2.l(R.font.ibm_plex_sans_arabic_regular, z_2.f), T.e_2.l(R.font.ibm_plex_sans_arabic_medium, z_2.v), T.e_2.l(R.font.ibm_plex_sans_arabic_semibold, z_2.w), T.e_2.l(R.font.ibm_plex_sans_arabic_bold, z_2.x)}));
    }

    /**
     * Builds a text style from a family, a size and a weight; the other style fields are left at
     * their defaults.
     */
    public static final P_2 createTextStyle(r fontFamily, int i, int i2, z_2 fontWeight) {
        long fontSize = T.d_2.I0(i2);
        return new P_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, i, 0L, 16711641);
    }

    public static final void PassengerThemeContent(boolean isDark, i0.b_2 content, p_2 composer, int i) {
        composer.b0(916297123);
        int i2;
        // The low bits of i record whether isDark is already known; if not, its change state is
        // looked up and merged in.
        if ((i & 6) == 0) {
            i2 = (composer.i(isDark) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.j(content) ? 32 : 16;
        }
        // When nothing changed and skipping is allowed, the whole body is skipped and the previous
        // content kept.
        if ((i2 & 19) == 18 && composer.D()) {
            composer.T();
        } else {
            composer.V();
            if ((i & 1) != 0 && !composer.B()) {
                composer.T();
            }
            composer.r();
            // Layout direction decides RTL handling for the content.
            boolean isRtl = composer.l(A0_2.n) == m_2.Rtl;
            Configuration configuration = (Configuration) composer.l(AndroidCompositionLocals_androidKt.a);
            r0_2 colors = isDark ? darkColors : lightColors;
            PassengerColors palette = isDark ? darkPalette : lightPalette;
            // Width factor buckets: 430 or more gives 1.12, 400 to 429 gives 1.06, 360 or less
            // gives 0.92, otherwise 1.0. At 1.12 the default bigServiceCardHeight of 152 becomes
            // about 170.2.
            int screenWidthDp = configuration.screenWidthDp;
            composer.Z(417227144);
            boolean widthChanged = composer.f(screenWidthDp);
            Object cached = composer.N();
            // Dimensions are scaled by screen width and remembered until the width changes
            if (widthChanged || cached == l.a) {
                int width = configuration.screenWidthDp;
                float scale;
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
                // sheetHandleH is the one size left unscaled, so the handle keeps the same
                // thickness on all widths.
                cached = new PassengerDimensions(passengerDimensions.topCircle * scale, passengerDimensions.searchHeight * scale, passengerDimensions.sectionTitleTop * scale, passengerDimensions.activityCircle * scale, passengerDimensions.bigServiceCardHeight * scale, passengerDimensions.serviceCardHeight * scale, passengerDimensions.sheetCorner * scale, passengerDimensions.sheetHandleW * scale, passengerDimensions.sheetHandleH, passengerDimensions.bottomActionHeight * scale, passengerDimensions.cardRadiusLarge * scale, passengerDimensions.cardRadiusMedium * scale, passengerDimensions.statusStripHeight * scale, passengerDimensions.bottomCardRadius * scale);
                // Stores the new dimensions so later compositions reuse them until screenWidthDp
                // changes.
                composer.k0(cached);
            }
            PassengerDimensions passengerDimensions2 = (PassengerDimensions) cached;
            composer.q(false);
            H3_2 materialShapes = new H3_2(f_2.b(10), f_2.b(14), f_2.b(18), 17);
            // primary, error, background and surface come from the material color set, the rest
            // from the custom palette; arrival, paymentRequest and alertPeach are chosen here by
            // isDark.
            PassengerPalette passengerPalette = new PassengerPalette(isDark, colors.a, palette.primaryDeep, palette.accent, palette.success, palette.warning, colors.w, J_2.d(isDark ? 4281389400L : 4280468830L), J_2.d(isDark ? 4294951495L : 4294286859L), colors.n, palette.backgroundSecondary, palette.backgroundTertiary, colors.p, palette.surfaceElevated, palette.surfaceOverlay, palette.card, palette.field, palette.topBar, palette.textPrimary, palette.textSecondary, palette.textTertiary, palette.border, palette.separator, palette.outlineSubtle, palette.buttonDisabled, J_2.d(isDark ? 4282002207L : 4294964456L));
            // The three provided values are ordered as the custom palette, the merged palette and
            // the scaled dimensions.
            s0_2[] providedValues = new s0_2[3];
            providedValues[0] = shapes.a(palette);
            providedValues[1] = PassengerThemeDefaults.compactShapes.a(passengerPalette);
            providedValues[2] = PassengerThemeDefaults.largeShapes.a(passengerDimensions2);
            a0.b_2.b(providedValues, i_2.d(-2083694365, new ProfileQuestionContent2(isRtl, colors, materialShapes, content), composer), composer, 56);
        }
        // When a scope exists, a binder with the same arguments is registered so the theme can
        // recompose on its own.
        a0.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ChatContentBinder(isDark, content, i, 3);
        }
    }
}
