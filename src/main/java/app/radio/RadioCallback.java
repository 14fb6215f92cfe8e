package app.radio;

/** Kind 1: the radio screen loads with the voice it has (English) instead of installing another. */
public final class RadioCallback implements Runnable {
    public final RadioFragment fragment;
    public final int kind;

    public RadioCallback(RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.dispatchViewAction(new RadioViewAction.Load());
    }
}
