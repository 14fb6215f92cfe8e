// Stands in for Glide's com.bumptech.glide.request.RequestOptions under its obfuscated name:
// H(t) is bitmapTransform(t), s(w, h) override(w, h), B(t, required) transform(t).
package r4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class i_2 extends RequestOptions {
    public static RequestOptions H(Transformation<Bitmap> transformation) {
        return new i_2().transform(transformation);
    }

    public RequestOptions s(int width, int height) {
        return override(width, height);
    }

    public RequestOptions B(Transformation<Bitmap> transformation, boolean required) {
        return transform(transformation);
    }
}
