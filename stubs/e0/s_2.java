// Stands in for AndroidX's NotificationCompat.Builder under its obfuscated name and members:
// a addAction, c build, f setAutoCancel, g(text) setContentText, h setContentTitle, i sets a
// notification flag, j setLargeIcon, l setStyle; the properties g (content intent), q (channel id),
// n/o/p (progress max, progress, indeterminate) and i (number) are its fields, and B is the
// notification whose icon and flags the built one takes.
package e0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class s_2 extends NotificationCompat.Builder {
    public final Notification B = new Notification();
    private PendingIntent contentIntent;
    private String channelId;
    private int progressMax;
    private int progress;
    private boolean indeterminate;
    private int number;

    public s_2(Context context, String channelId) {
        super(context, channelId);
        this.channelId = channelId;
    }

    public s_2 a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
        return this;
    }

    public Notification c() {
        if (B.icon != 0) {
            setSmallIcon(B.icon);
        }
        Notification notification = build();
        notification.flags |= B.flags;
        return notification;
    }

    public s_2 f(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public s_2 g(CharSequence text) {
        setContentText(text);
        return this;
    }

    public s_2 h(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public s_2 i(int flag, boolean value) {
        if (value) {
            B.flags |= flag;
        } else {
            B.flags &= ~flag;
        }
        return this;
    }

    public s_2 j(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    public s_2 l(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    public PendingIntent getG() {
        return contentIntent;
    }

    public void setG(PendingIntent intent) {
        contentIntent = intent;
        setContentIntent(intent);
    }

    public String getQ() {
        return channelId;
    }

    public void setQ(String channelId) {
        this.channelId = channelId;
        setChannelId(channelId);
    }

    public int getN() {
        return progressMax;
    }

    public void setN(int max) {
        progressMax = max;
        setProgress(progressMax, progress, indeterminate);
    }

    public int getO() {
        return progress;
    }

    public void setO(int progress) {
        this.progress = progress;
        setProgress(progressMax, progress, indeterminate);
    }

    public boolean getP() {
        return indeterminate;
    }

    public void setP(boolean indeterminate) {
        this.indeterminate = indeterminate;
        setProgress(progressMax, progress, indeterminate);
    }

    public int getI() {
        return number;
    }

    public void setI(int number) {
        this.number = number;
        setNumber(number);
    }
}
