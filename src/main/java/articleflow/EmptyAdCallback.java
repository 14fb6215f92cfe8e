package articleflow;

/** An ad event callback that does nothing: the article view ignores ad loads, failures and closes. */
public final class EmptyAdCallback implements Runnable {
    public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

    @Override
    public void run() {
    }
}
