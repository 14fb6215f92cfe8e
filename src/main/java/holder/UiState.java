package holder;

/** A state that a screen renders. */
public abstract class UiState {
}
