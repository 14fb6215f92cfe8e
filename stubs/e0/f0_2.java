// Stands in for androidx.core.app.ShareCompat.IntentBuilder under its obfuscated name: b is the
// send intent, c the chooser title, a() startChooser().
package e0;

import android.app.Activity;
import android.content.Intent;

public final class f0_2 {
    public final Activity activity;
    public final Intent b = new Intent(Intent.ACTION_SEND);
    public CharSequence c;

    public f0_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        activity.startActivity(Intent.createChooser(b, c));
    }
}
