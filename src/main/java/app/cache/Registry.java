package app.cache;

public interface Registry {
    final class Holder {
        /** Set by the bootstrap; a second bootstrap replaces it. */
        public static Registry component;
    }
}
