package app.listeners;

import app.results.ResultsService;

/** Kind 6: once the awaited result arrives, the running work it stands for is disposed. */
public final class DisposableCallback implements ResultsService.Callback {
    public final mn.b_2 disposable;
    public final int kind;

    public DisposableCallback(mn.b_2 disposable, int kind) {
        this.disposable = disposable;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        disposable.dispose();
    }
}
