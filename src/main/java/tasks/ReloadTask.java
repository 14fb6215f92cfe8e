package tasks;

import mylibrary.LibraryFragment;

/**
 * Reloads a page's list. Kind 7 is the library page, the only kind used.
 */
public final class ReloadTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReloadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LibraryFragment) target).reload();
    }
}
