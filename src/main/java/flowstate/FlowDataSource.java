package flowstate;

/** The data of the article flow; an Update is posted whenever its items have changed. */
public final class FlowDataSource {

    public static final class Update {
    }
}
