// Stands in for Glide's com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions under its
// obfuscated name: c() is withCrossFade().
package l4;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class d_2 {
    public static DrawableTransitionOptions c() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
