package textview;

/** The text of a whole issue; its argument "my_library_item_id" names the item. */
public class IssueTextFragment extends TextViewFragment {
}
