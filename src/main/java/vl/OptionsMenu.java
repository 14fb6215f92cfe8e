package vl;

/** A menu of options. */
public class OptionsMenu {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
