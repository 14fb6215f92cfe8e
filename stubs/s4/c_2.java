// Stands in for Glide's com.bumptech.glide.request.target.CustomTarget under its obfuscated name:
// c is onResourceReady, i onLoadFailed, m onLoadCleared.
package s4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

@SuppressWarnings("unchecked")
public abstract class c_2 extends CustomTarget<Object> {
    public c_2() {
        super();
    }

    public c_2(int size) {
        super(size, size);
    }

    public abstract void c(Object resource, t4.d_2 transition);

    public void i(Drawable errorDrawable) {
    }

    public abstract void m(Drawable placeholder);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        c(resource, new t4.d_2((Transition<Object>) transition));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        i(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        m(placeholder);
    }
}
