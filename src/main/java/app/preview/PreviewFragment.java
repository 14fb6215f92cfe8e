package app.preview;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The preview page; its content view shows once the service is known. */
public class PreviewFragment extends Fragment {
    public View contentView;

    public void bindView(View view) {
        contentView = view;
        view.setVisibility(View.VISIBLE);
    }
}
