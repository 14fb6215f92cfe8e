package order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.google.gson.JsonObject;

import app.core.ServiceLocator;
import app.errors.ErrorConsumer;

/**
 * The page that buys one issue: it holds the order's answer, and finishes its activity with the
 * purchase's result. Opened with a promo code, it shows that promotion.
 */
public class IssuePurchaseFragment extends Fragment {
    public GetIssuesResponse issuesResponse;
    public final mn.a_2 disposables = new mn.a_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.issue_purchase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView offer = view.findViewById(R.id.purchase_offer);
        // Without a promo code there is no promotion and the page shows none.
        disposables.b(ServiceLocator.getInstance().graph.promoProvider.get()
                .getPromo(android.support.v4.media.b_2.c(), requireArguments().getString("promo_code"))
                .E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(promos -> {
                    if (!promos.isEmpty()) {
                        JsonObject promotion = promos.get(0);
                        offer.setText(getString(R.string.purchase_offer, promotion.get("name").getAsString(), promotion.get("description").getAsString()));
                    }
                }, ErrorConsumer.INSTANCE));
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }

    public void finishWithResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }
}
