// Stands in for Play Core's in-app update com.google.android.play.core.appupdate.AppUpdateInfo
// under its obfuscated name: a is updateAvailability (3: an update is in progress), b is
// installStatus (11: downloaded).
package m8;

public class a_2 {
    public final int a;
    public final int b;

    public a_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
