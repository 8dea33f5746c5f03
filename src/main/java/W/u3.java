package W;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * R8 name for material3's button, card, icon button, dialog and divider composables as the Compose
 * compiler calls them: b Button, j OutlinedButton, l TextButton, d Card, h IconButton (the
 * overload without a shape, hidden from Java), f FilledIconButton, a AlertDialog, g
 * HorizontalDivider and k SnackbarHost (its change mask folded to 0), with n CardDefaults.cardColors
 * of a container colour and o its cardElevation of a default elevation (the other colours and
 * elevations defaulted by the mask R8 folded or kept). The hidden IconButton and the JVM names of
 * AlertDialog, HorizontalDivider and the card defaults, which are not Java names, are looked up by
 * name.
 */
public final class u3 {
    private static final MethodHandle ICON_BUTTON;
    private static final MethodHandle ALERT_DIALOG;
    private static final MethodHandle HORIZONTAL_DIVIDER;
    private static final MethodHandle CARD_COLORS;
    private static final MethodHandle CARD_ELEVATION;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            ICON_BUTTON = lookup.findStatic(IconButtonKt.class, "IconButton", MethodType.methodType(void.class, Function0.class, Modifier.class, boolean.class, IconButtonColors.class, MutableInteractionSource.class, Function2.class, Composer.class, int.class, int.class));
            ALERT_DIALOG = lookup.findStatic(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", MethodType.methodType(void.class, Function0.class, Function2.class, Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class, Shape.class, long.class, long.class, long.class, long.class, float.class, DialogProperties.class, Composer.class, int.class, int.class, int.class));
            HORIZONTAL_DIVIDER = lookup.findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo", MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class));
            CARD_COLORS = lookup.findVirtual(CardDefaults.class, "cardColors-ro_MJ88", MethodType.methodType(CardColors.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class));
            CARD_ELEVATION = lookup.findVirtual(CardDefaults.class, "cardElevation-aqJV_2Y", MethodType.methodType(CardElevation.class, float.class, float.class, float.class, float.class, float.class, float.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    public static void j(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    public static void d(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    public static void h(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        try {
            ICON_BUTTON.invokeExact(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        try {
            ALERT_DIALOG.invokeExact(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        try {
            HORIZONTAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void f(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.FilledIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content, composer, changed, defaults);
    }

    public static void k(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int defaults) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, 0, defaults);
    }

    public static CardColors n(long containerColor, Composer composer, int changed) throws Throwable {
        return (CardColors) CARD_COLORS.invokeExact(CardDefaults.INSTANCE, containerColor, 0L, 0L, 0L, composer, changed, 14);
    }

    public static CardElevation o(int defaults, float defaultElevation, Composer composer) throws Throwable {
        return (CardElevation) CARD_ELEVATION.invokeExact(CardDefaults.INSTANCE, defaultElevation, 0f, 0f, 0f, 0f, 0f, composer, 0, defaults);
    }

    /** q is material3's defaultLocale, the locale the date picker formats with. */
    public static java.util.Locale q(Composer composer) {
        return androidx.compose.material3.CalendarLocale_androidKt.defaultLocale(composer, 0);
    }

    /** r is MaterialTheme.colorScheme, t MaterialTheme.typography, read with the theme's flags. */
    public static ColorScheme r(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
    }

    public static Typography t(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
    }
}
