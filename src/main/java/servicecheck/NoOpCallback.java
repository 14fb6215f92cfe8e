package servicecheck;

/** A service check whose result nobody waits for. */
public final class NoOpCallback implements ServiceStateChecker.Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void onChecked(boolean active) {
    }
}
