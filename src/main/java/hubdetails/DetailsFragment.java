package hubdetails;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import hub.HubState;

/**
 * The hub's details page: it shows the loading status while the hub connects and hides it once
 * the hub is connected or has failed.
 */
public class DetailsFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public HubState state;

    public static final class Companion {
    }

    public void render(HubState state) {
        this.state = state;
        View view = getView();
        if (view != null) {
            LoadingStatusView statusView = view.findViewById(R.id.hub_loading_status_view);
            if (statusView != null) {
                statusView.setVisibility(state instanceof HubState.Loading ? View.VISIBLE : View.GONE);
            }
        }
    }
}
