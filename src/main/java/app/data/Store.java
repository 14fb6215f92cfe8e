package app.data;

public interface Store {
    final class Holder {
        /** Set by the bootstrap; a second bootstrap replaces it. */
        public static Store component;
    }
}
