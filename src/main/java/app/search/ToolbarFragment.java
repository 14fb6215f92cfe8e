package app.search;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/** A fragment with a toolbar menu button that opens a popup. */
public abstract class ToolbarFragment extends Fragment {
    public PopupWindow popup;
    public View menuButton;

    public abstract void updateMenuButton(View button);
}
