package dh;

public abstract class AccountPresenter {
    /** Loads the data again. */
    public abstract void reload();
}
