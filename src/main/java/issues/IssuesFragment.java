package issues;

import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.Service;

/** Lists the issues of a publication; issuesResponse is the last list loaded, with its service. */
public class IssuesFragment extends Fragment {
    public IssuesResponse issuesResponse;

    public static final class IssuesResponse {
        public final Service service;

        public IssuesResponse(Service service) {
            this.service = service;
        }
    }
}
