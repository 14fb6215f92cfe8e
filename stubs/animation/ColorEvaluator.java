// Stands in for AndroidX's androidx.vectordrawable.graphics.drawable.ArgbEvaluator under a renamed
// name: instance is getInstance(), evaluate blends two colours.
package animation;

import android.animation.ArgbEvaluator;

public final class ColorEvaluator {
    public static final ColorEvaluator instance = new ColorEvaluator();

    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public Integer evaluate(float fraction, int startValue, int endValue) {
        return (Integer) evaluator.evaluate(fraction, startValue, endValue);
    }
}
