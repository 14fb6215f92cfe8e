package app.actions;

import android.widget.Toast;

import account.HomeFragment;

import io.reactivex.functions.Consumer;

/**
 * Shows a screen's failed request to the user; tag 3: the accounts screen, as a short message.
 */
public final class TaggedErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int tag;

    public TaggedErrorConsumer(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void accept(Throwable error) {
        HomeFragment fragment = (HomeFragment) target;
        Toast.makeText(fragment.requireContext(), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
