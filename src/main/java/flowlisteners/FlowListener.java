package flowlisteners;

/** Told which page the article flow shows. */
public interface FlowListener {
    void onPageChanged(int page);
}
