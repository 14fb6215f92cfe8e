// Stands in for Firebase Crashlytics' CrashlyticsReportWithSessionId under its obfuscated name:
// c is the session id, b the report file on disk.
package s9;

import java.io.File;

public abstract class a0_2 {
    public abstract String c();

    public abstract File b();
}
