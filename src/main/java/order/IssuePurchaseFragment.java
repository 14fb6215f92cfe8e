package order;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * The page that buys one issue: it holds the order's answer, and finishes its activity with the
 * purchase's result.
 */
public class IssuePurchaseFragment extends Fragment {
    public GetIssuesResponse issuesResponse;

    public void finishWithResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }
}
