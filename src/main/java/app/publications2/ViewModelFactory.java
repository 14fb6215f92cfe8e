/*
 * Returns a new PublicationsViewModel on every get; Holder.INSTANCE is the single shared factory.
 */
package app.publications2;

public final class ViewModelFactory implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new PublicationsViewModel();
    }

    public static final class Holder {
        public static final ViewModelFactory INSTANCE = new ViewModelFactory();
    }
}
