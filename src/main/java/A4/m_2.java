package A4;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;

/**
 * R8 outlined helpers (own code, no library counterpart) that the composable bodies share: closing
 * a run of groups and nodes, a spaced row's measure policy, a spacer followed by a string resource,
 * a string resource read inside its own group, the group closed before an unmatched when, and a
 * locale lowercase.
 */
public final class m_2 {
    /** Closes three groups in order: a node when its flag is true, a replace group otherwise. */
    public static void w(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** The measure policy of a row whose children are spaced by the given dp. */
    public static MeasurePolicy c(float space, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(E.KKt.k(space), verticalAlignment, composer, changed);
    }

    /** A spacer of the given height, then the string resource. */
    public static String l(Modifier modifier, float height, Composer composer, int id, Composer stringComposer) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.f(modifier, height), composer, 0);
        return StringResources_androidKt.stringResource(id, stringComposer, 0);
    }

    /** A spacer of the given height, then the string resource. */
    public static String C(Modifier modifier, float height, Composer composer, int id, Composer stringComposer) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.f(modifier, height), composer, 0);
        return StringResources_androidKt.stringResource(id, stringComposer, 0);
    }

    /** The string resource read inside its own replace group. */
    public static String B(Composer composer, int key, int id, Composer stringComposer, boolean node) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, stringComposer, 0);
        end(composer, node);
        return text;
    }

    /** Opens and closes the group of a when branch that matched nothing, then gives its exception. */
    public static NoWhenBranchMatchedException q(int key, Composer composer, boolean node) {
        composer.startReplaceGroup(key);
        end(composer, node);
        return new NoWhenBranchMatchedException();
    }

    /** The text lowercased in the given locale. */
    public static String k(Locale locale, String localeName, String text, Locale lowercaseLocale, String expression) {
        return text.toLowerCase(lowercaseLocale);
    }

    /** A vector path started at the first point. */
    public static Y6.g_2 d(float x, float y) {
        Y6.g_2 path = new Y6.g_2(2);
        path.r(x, y);
        return path;
    }

    /** A vector path started at the first point with a line to the second. */
    public static Y6.g_2 e(float x, float y, float lineX, float lineY) {
        Y6.g_2 path = d(x, y);
        path.p(lineX, lineY);
        return path;
    }

    /** Closes the path's subpath and starts the next at the first point with a line to the second. */
    public static void v(Y6.g_2 path, float x, float y, float lineX, float lineY) {
        path.j();
        path.r(x, y);
        path.p(lineX, lineY);
    }

    /** Adds the nodes to the icon with the fill, then gives the solid brush of the colour for the next path. */
    public static androidx.compose.ui.graphics.Brush r(z0.e_2 builder, java.util.List<?> nodes, androidx.compose.ui.graphics.Brush fill, long color) {
        z0.e_2.a(builder, nodes, fill);
        return t0.P_2Kt.P_2(color);
    }
}
