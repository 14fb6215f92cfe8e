package injection;

/** The app graph the activities read their objects from. */
public interface AppComponent {
    /** The graph the app built. */
    final class Holder {
        public static AppComponent component = new AppComponentImpl();

        private Holder() {
        }
    }
}
