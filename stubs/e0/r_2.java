// Stands in for AndroidX's NotificationCompat.BigTextStyle under its obfuscated name: a is bigText.
package e0;

import androidx.core.app.NotificationCompat;

public class r_2 extends NotificationCompat.BigTextStyle {
    public r_2 a(CharSequence text) {
        bigText(text);
        return this;
    }
}
