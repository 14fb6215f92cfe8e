package articleflow;

/** Called when the reader taps an ad in an article; the ad view opens the ad's page itself. */
public final class AdClickCallback implements Runnable {
    public static final AdClickCallback INSTANCE = new AdClickCallback();

    @Override
    public void run() {
    }
}
