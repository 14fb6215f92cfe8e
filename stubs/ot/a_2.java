// Stands in for timber.log.Timber under its obfuscated name: a is the Forest (the tree that logs
// to every planted tree), a_3 its type, and the static a(Throwable) is Timber.e(Throwable).
package ot;

import timber.log.Timber;

public final class a_2 {
    public static final a_3 a = new a_3();

    private a_2() {
    }

    /** Timber.e(Throwable) */
    public static void a(Throwable t) {
        Timber.e(t);
    }

    public static final class a_3 {
        /** Forest.d(String, Object...) */
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Forest.e(String, Object...) */
        public void c(String message, Object... args) {
            Timber.e(message, args);
        }

        /** Forest.e(Throwable) */
        public void d(Throwable t) {
            Timber.e(t);
        }

        /** Forest.e(Throwable, String, Object...) */
        public void e(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        /** Forest.i(String, Object...) */
        public void g(String message, Object... args) {
            Timber.i(message, args);
        }

        /** Forest.w(String, Object...) */
        public void k(String message, Object... args) {
            Timber.w(message, args);
        }

        /** Forest.w(Throwable) */
        public void l(Throwable t) {
            Timber.w(t);
        }

        /** Forest.plant(Tree) */
        public void n(Timber.Tree tree) {
            Timber.plant(tree);
        }

        /** Forest.tag(String) */
        public void o(String tag) {
            Timber.tag(tag);
        }
    }
}
