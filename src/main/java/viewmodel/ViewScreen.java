package viewmodel;

/** The screen a view model belongs to. */
public interface ViewScreen {
}
