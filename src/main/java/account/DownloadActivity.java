package account;

import androidx.viewbinding.ViewBinding;

import base.BaseFragment;

/**
 * The account settings screen under its other name (AccountSettingsFragment extends it): its dialogs
 * reload the offline store or delete the account (DownloadDialogClickListener, LibraryDialogClickListener),
 * with their requests kept in disposables until the view is gone.
 */
public abstract class DownloadActivity<B extends ViewBinding> extends BaseFragment<B> {
    public static final Companion Companion = new Companion();

    public final mn.a_2 disposables = new mn.a_2();

    public static final class Companion {
    }
}
