package app.request;

public interface ModuleRegistry {
    final class Holder {
        /** Set by the bootstrap; a second bootstrap replaces it. */
        public static ModuleRegistry component;
    }
}
