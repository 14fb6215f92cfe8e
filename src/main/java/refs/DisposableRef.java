package refs;

/**
 * Holds a subscription that is set after the callback using it was made.
 */
public class DisposableRef {
    public Object value;
}
