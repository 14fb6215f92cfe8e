package holders;

/** Holds one value, the service a screen shows. */
public final class ServiceHolder {
    public Object value;
}
