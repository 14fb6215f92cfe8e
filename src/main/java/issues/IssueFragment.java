package issues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import app.core.ServiceLocator;
import app.model.Resource;
import app.reader.ReaderLauncher;
import app.reader.ReaderRequest;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * An issue's page (the "issue" page, with issue_cid and issue_title): its title and an open button, which orders the
 * page's issue (or the title's latest) and opens it, and a subscribe-to-read button.
 */
public class IssueFragment extends Fragment {
    public AppConfiguration appConfig;
    public IssueViewModel viewModel;
    public RouterFragment dialogRouter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appConfig = ServiceLocator.getInstance().getAppConfiguration();
        viewModel = new IssueViewModel();
        viewModel.cid = requireArguments().getString("issue_cid");
        dialogRouter = AccountAuthorizer.from(requireActivity()).getDialogRouter();
        String title = requireArguments().getString("issue_title");
        if (title == null) {
            title = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, viewModel.cid).title;
        }

        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFFFFFFF);
        page.setClickable(true);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        page.addView(titleView);
        Button open = new Button(inflater.getContext());
        open.setText(R.string.menu_issue_open);
        // Open orders the page's issue, and the reader starts on it once ordered.
        open.setOnClickListener(v -> {
            NewspaperInfo info = new NewspaperInfo();
            info.cid = viewModel.cid;
            openIssue(info, false, true, true);
        });
        page.addView(open);
        // Subscribe to read: the subscription options, or the issue where reading is free.
        Button subscribe = new Button(inflater.getContext());
        subscribe.setText(R.string.subscribe_to_read);
        subscribe.setOnClickListener(new com.appboy.ui.inappmessage.InAppMessageClickListener(this, 23));
        page.addView(subscribe);
        return page;
    }

    /** Opens the issue in the reader, ordered for the current service first. */
    public void openIssue(NewspaperInfo info, boolean fromStart, boolean download, boolean open) {
        // The page's issue, or else the title's latest.
        if (info.issueDate == null) {
            // A yyyyMMdd text (the reader's Issue info) or a time.
            Object arg = requireArguments().get("issue_date");
            java.util.Date date = arg instanceof String ? new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).parse((String) arg, new java.text.ParsePosition(0))
                    : arg != null ? new java.util.Date((Long) arg) : null;
            info.issueDate = date != null ? date : ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, info.cid).latestDate;
        }
        ReaderRequest.ReaderCallback callback = new ReaderRequest.ReaderCallback(info);
        callback.autoOpen = open;
        // Once ordered, the reader starts on it.
        ReaderLauncher.open(AccountAuthorizer.from(requireActivity()), callback, null);
    }

    public static class IssueViewModel extends ViewModel {
        public String cid;
        public final CatalogHolder catalog = new CatalogHolder();
    }

    /** The catalog bundles, as last loaded. */
    public static final class CatalogHolder {
        public final Bundles bundles = new Bundles();
    }

    public static final class Bundles {
        public final io.reactivex.subjects.BehaviorSubject<Resource<?>> values =
                io.reactivex.subjects.BehaviorSubject.createDefault(new Resource.Loading<>());

        public Resource<?> currentValue() {
            return values.getValue();
        }
    }
}
