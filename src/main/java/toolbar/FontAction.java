package toolbar;

/**
 * A font tool of the reader's toolbar.
 */
public final class FontAction {
    public final Type type;

    public FontAction(Type type) {
        this.type = type;
    }

    public enum Type {
        FontIncrease, FontDecrease
    }
}
