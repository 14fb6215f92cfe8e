/*
 * Animates a rounded window through a darkened overlay. For each fraction it interpolates between
 * two RectF values and redraws the shared bitmap as translucent black with that rectangle cut out.
 * It then invalidates the fog view and returns the rectangle. The same bitmap is overwritten on
 * every frame.
 */
package pagepreview;

import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PageFogEvaluator implements TypeEvaluator {
    public final Bitmap bitmap;
    public final ImageView fogView;

    public PageFogEvaluator(ImageView imageView, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(imageView, "pagePreviewFog");
        this.fogView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        RectF rectF = (RectF) obj;
        RectF rectF2 = (RectF) obj2;
        Intrinsics.checkNotNullParameter(rectF, "startValue");
        Intrinsics.checkNotNullParameter(rectF2, "endValue");
        // Each edge moves by its delta times the fraction, truncated to whole pixels. A left edge
        // going from 10 to 110 at fraction 0.255 gives 10 + 25 = 35.
        float f2 = rectF.left + ((float) ((int) ((rectF2.left - rectF.left) * f)));
        float f3 = rectF.top + ((float) ((int) ((rectF2.top - rectF.top) * f)));
        RectF rectF3 = new RectF(f2, f3, rectF.right + ((float) ((int) ((rectF2.right - rectF.right) * f))), rectF.bottom + ((float) ((int) ((rectF2.bottom - rectF.bottom) * f))));
        Path path = new Path();
        path.addRoundRect(rectF3, 4.0f, 4.0f, Path.Direction.CW);
        Canvas canvas = new Canvas(this.bitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // clipOutPath exists from API 26 onward; older versions get the same cut-out with an XOR
        // clip against the whole canvas.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path, Region.Op.XOR);
        }
        // An alpha of 136 out of 255 fills everything outside the window with roughly half-opaque
        // black.
        canvas.drawARGB(136, 0, 0, 0);
        this.fogView.invalidate();
        return rectF3;
    }
}
