// Stands in for Glide's com.bumptech.glide.request.target.SimpleTarget under its obfuscated name:
// c is onResourceReady.
package s4;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

@SuppressWarnings({"deprecation", "unchecked"})
public abstract class h_2 extends SimpleTarget<Object> {
    public abstract void c(Object resource, t4.d_2 transition);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        c(resource, new t4.d_2((Transition<Object>) transition));
    }
}
