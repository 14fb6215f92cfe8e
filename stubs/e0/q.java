// Stands in for AndroidX's NotificationCompat.BigPictureStyle under its obfuscated name: b is
// bigPicture, c setSummaryText.
package e0;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class q extends NotificationCompat.BigPictureStyle {
    public q b(Bitmap picture) {
        bigPicture(picture);
        return this;
    }

    public q c(CharSequence summary) {
        setSummaryText(summary);
        return this;
    }
}
