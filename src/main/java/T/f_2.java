package T;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * R8 name for navigation-compose's NavGraphBuilderKt as its Kotlin caller calls composable$default
 * (mask 254: only the route and the content are given); the defaults are no arguments, no deep
 * links and no transitions.
 */
public final class f_2 {
    public static void A(NavGraphBuilder builder, String route, List arguments, Function4 content, int defaults) {
        NavGraphBuilderKt.composable(builder, route, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, content);
    }
}
