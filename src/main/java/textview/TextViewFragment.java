package textview;


/** Articles shown as text; refresh follows the page the reader is on. */
public class TextViewFragment extends fragments.BaseFragment {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
        if (getView() != null)
            getView().invalidate();
    }
}
