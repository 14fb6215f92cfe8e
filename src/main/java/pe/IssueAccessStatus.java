package pe;

/** Whether the reader may open an issue. */
public class IssueAccessStatus {
    public final boolean granted;

    public IssueAccessStatus(boolean granted) {
        this.granted = granted;
    }
}
