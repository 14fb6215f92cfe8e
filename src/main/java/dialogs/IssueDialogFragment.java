package dialogs;

import androidx.fragment.app.Fragment;

import java.util.Date;

/** The dialog about one issue: its edition and date. */
public class IssueDialogFragment extends Fragment {
    public String editionId;
    public Date issueDate;
}
