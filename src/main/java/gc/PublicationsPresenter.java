package gc;

public abstract class PublicationsPresenter {
    public abstract void refresh();
}
