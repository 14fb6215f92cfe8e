package state;

/** A cached request: pending is the request still running, cleared when its result arrives. */
public final class RequestState {
    public Object pending;
}
