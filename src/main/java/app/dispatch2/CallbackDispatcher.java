package app.dispatch2;

import android.view.View;
import android.widget.Toast;

import com.evsanor.pdi.android.hc.R;

import ui.GiftedIssueCampaignFragment;

/**
 * Kind 7: the gift campaign could not be loaded; the progress goes and the error is told.
 */
public final class CallbackDispatcher implements nn.e {
    public final Object owner;
    public final int kind;

    public CallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        GiftedIssueCampaignFragment fragment = (GiftedIssueCampaignFragment) owner;
        fragment.progressView.setVisibility(View.GONE);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.error_connection, Toast.LENGTH_LONG).show();
        }
    }
}
