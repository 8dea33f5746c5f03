package app.components;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import app.passenger.profile.ButtonVariant;
import app.passenger.profile.CardVariant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lists.LazyLists;

/**
 * The app's shared card, buttons and loading header for callers that pass the composer and the
 * changed and default flags themselves, as the Compose compiler emits them; each hands on to the
 * composable with the same arguments.
 */
public final class AppComponents {
    private AppComponents() {
    }

    public static void AppCard(Modifier modifier, CardVariant variant, Shape shape, Color containerColor, Color borderColor, Dp elevation, Function0 onClick, Function2 content, Composer composer, int changed, int defaults) {
        ButtonUi.CardContent(modifier, variant, shape, containerColor, borderColor, elevation, onClick, content, composer, changed, defaults);
    }

    public static void AppButton(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, ButtonVariant variant, float height, Shape shape, Color containerColor, Color contentColor, Color borderColor, TextStyle textStyle, FontWeight fontWeight, Composer composer, int changed, int changed1, int defaults) {
        ButtonUi.Button(text, onClick, modifier, enabled, loading, variant, height, shape, containerColor, contentColor, borderColor, textStyle, fontWeight, composer, changed, changed1, defaults);
    }

    public static void ActionButton(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, ButtonVariant variant, float height, Shape shape, Color containerColor, Color contentColor, Color borderColor, TextStyle textStyle, FontWeight fontWeight, Composer composer, int changed, int changed1, int defaults) {
        ButtonUi.Button(text, onClick, modifier, enabled, loading, variant, height, shape, containerColor, contentColor, borderColor, textStyle, fontWeight, composer, changed, changed1, defaults);
    }

    public static void LoadingHeader(String text, Modifier modifier, String title, Composer composer, int changed, int defaults) {
        LoadingHeaderKt.LoadingHeader(text, modifier, title, composer, changed, defaults);
    }

    static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed, int defaults) {
        LazyLists.column(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }
}
