package holder;

/** A value as an observer gets it: getContent gives the value held, here the holder itself. */
public abstract class ValueHolder {
    public ValueHolder getContent() {
        return this;
    }
}
