// Stands in for androidx.browser's TrustedWebActivityIntentBuilder under its obfuscated name.
package p;

import android.net.Uri;

public final class f_2 {
    /** The page to open. */
    public final Uri a;
    /** The Custom Tabs intent builder. */
    public final Builder b = new Builder();

    public f_2(Uri uri) {
        this.a = uri;
    }

    /** Stands in for CustomTabsIntent.Builder. */
    public static final class Builder {
        /** build() */
        public o.e a() {
            return new o.e();
        }
    }
}
