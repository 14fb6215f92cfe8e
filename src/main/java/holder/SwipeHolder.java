package holder;

/** A list row that can be swiped away; its delete button tells the listener. */
public class SwipeHolder {

    public interface DeleteListener {
        void onDeleteClicked();
    }

    public DeleteListener deleteListener;
}
