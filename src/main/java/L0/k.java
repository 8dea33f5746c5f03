package L0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8 name for ui's ComposeUiNode.Companion, which Kotlin can't reach (PublishedApi internal). The
 * fields and the getters are the same five members under the two sets of names the callers use:
 * Constructor (b, a()), SetModifier (d, d()), SetResolvedCompositionLocals (e, e()),
 * SetMeasurePolicy (f, c()) and SetCompositeKeyHash (g, b()).
 */
public final class k {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static Function0<ComposeUiNode> a() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<ComposeUiNode, Integer, Unit> b() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<ComposeUiNode, MeasurePolicy, Unit> c() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<ComposeUiNode, Modifier, Unit> d() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> e() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }
}
