package app.animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Readable name the callers give animation-core's AnimateAsStateKt as the Compose compiler calls
 * it: animateFloat is animateFloatAsState with the visibility threshold and finished listener left
 * to the defaults mask.
 */
public final class AnimatedValues {
    public static State<Float> animateFloat(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0f, label, null, composer, changed, defaults);
    }
}
