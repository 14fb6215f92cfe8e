package issues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.catalog.Newspaper;
import app.catalog2.LatestIssuesRepository;
import app.core.ServiceLocator;
import app.model.Resource;
import com.evsanor.pressreader.android.core.Service;

import java.text.DateFormat;

/**
 * Lists the issues of a publication (the "issues" page, with issue_cid and title), newest first;
 * issuesResponse is the last list loaded, with its service.
 */
public class IssuesFragment extends Fragment {
    public IssuesResponse issuesResponse;
    public final LatestIssuesRepository issues = new LatestIssuesRepository(0, 1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        ScrollView page = new ScrollView(inflater.getContext());
        page.setBackgroundColor(0xFFFFFFFF);
        page.setClickable(true);
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        page.addView(list);
        TextView title = new TextView(inflater.getContext());
        title.setText(requireArguments().getString("title"));
        list.addView(title);
        issues.observeIssues(new kotlin.Pair<>(service, requireArguments().getString("issue_cid")), resource -> {
            if (resource instanceof Resource.Loaded) {
                issuesResponse = new IssuesResponse(service);
                list.removeViews(1, list.getChildCount() - 1);
                for (Newspaper issue : resource.data) {
                    TextView row = new TextView(list.getContext());
                    row.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(issue.getIssueDate()));
                    list.addView(row);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        return page;
    }

    @Override
    public void onDestroyView() {
        issues.clear();
        super.onDestroyView();
    }

    public static final class IssuesResponse {
        public final Service service;

        public IssuesResponse(Service service) {
            this.service = service;
        }
    }
}
