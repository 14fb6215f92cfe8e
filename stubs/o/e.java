// Stands in for androidx.browser's CustomTabsIntent under its obfuscated name.
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class e {
    public final Intent a = new Intent(Intent.ACTION_VIEW);

    /** launchUrl(context, url) */
    public void a(Context context, Uri url) {
        a.setData(url);
        context.startActivity(a);
    }
}
