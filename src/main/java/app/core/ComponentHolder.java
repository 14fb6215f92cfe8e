/*
 * Offers a static, mutable component slot and a single Holder instance.
 */
package app.core;

public interface ComponentHolder {
    final class Holder {
        public static ComponentHolder component;
        public static final Holder INSTANCE = new Holder();
    }
}
