package app.listeners;

import app.results.ResultsService;

/** Kind 6: once the awaited result arrives, the running work it stands for is disposed. */
public final class DisposableCallback implements ResultsService.Callback {
    public final io.reactivex.disposables.Disposable disposable;
    public final int kind;

    public DisposableCallback(io.reactivex.disposables.Disposable disposable, int kind) {
        this.disposable = disposable;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        disposable.dispose();
    }
}
