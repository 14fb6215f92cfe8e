package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsanor.pdi.android.hc.R;

/**
 * The page shown while a publication loads; its status view shows while loading goes on.
 */
public class PublicationLoadingFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.publication_loading_fragment, container, false);
    }
}
