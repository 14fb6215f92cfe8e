package app.di;

import jo.a_2;

public final class SingletonProvider implements a_2 {

    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    /**
     * Although INSTANCE is shared, every get() call returns a new Dependency.
     */
    @Override
    public final Object get() {
        return new Dependency();
    }
}
