package account;

import androidx.fragment.app.FragmentActivity;

/**
 * The account's offline-store page: its dialogs reload the store or delete the account
 * (DownloadDialogClickListener, LibraryDialogClickListener), with their requests kept in
 * disposables until the activity is destroyed.
 */
public class DownloadActivity extends FragmentActivity {
    public static final Companion Companion = new Companion();

    public final mn.a_2 disposables = new mn.a_2();

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    public static final class Companion {
    }
}
