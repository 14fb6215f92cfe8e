// Stands in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread
// builder under its obfuscated name.
package u9.q;

import java.util.List;

public final class b_2 {
    public String a;
    public Integer b;
    public List<Object> c;

    /** build() */
    public Thread a() {
        return new Thread(a, b, c);
    }

    /** One thread of a crash report: name, importance and frames. */
    public static final class Thread {
        public final String name;
        public final Integer importance;
        public final List<Object> frames;

        Thread(String name, Integer importance, List<Object> frames) {
            this.name = name;
            this.importance = importance;
            this.frames = frames;
        }
    }
}
