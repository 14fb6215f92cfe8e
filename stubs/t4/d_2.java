// Stands in for Glide's com.bumptech.glide.request.transition.Transition under its obfuscated name,
// wrapping the transition that Glide hands to a target.
package t4;

import com.bumptech.glide.request.transition.Transition;

public final class d_2 {
    public final Transition<Object> transition;

    public d_2(Transition<Object> transition) {
        this.transition = transition;
    }
}
