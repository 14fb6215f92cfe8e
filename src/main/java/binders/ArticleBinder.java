package binders;

import androidx.lifecycle.g0_2;

/**
 * Binds an article's state for its view: state holds the last state built, buildState makes it
 * anew from what the binder knows.
 */
public abstract class ArticleBinder<S> {
    public final g0_2<S> state = new g0_2<>();

    public abstract S buildState();
}
