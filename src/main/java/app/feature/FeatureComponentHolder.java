package app.feature;

public interface FeatureComponentHolder {
    final class Holder {
        /** Set by the bootstrap; a second bootstrap replaces it. */
        public static FeatureComponentHolder component;
    }
}
