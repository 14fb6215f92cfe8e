/*
 * Routes a view click to one of 30 branches chosen by kind, casting target to the class that
 * branch expects and calling into it. Most branches forward to a listener, view model, router or
 * dialog held by target, and many skip the call when that member is null. Kinds above 28 all fall
 * to the default, which treats target as a browse fragment. The branches with more logic are a
 * favorite toggle that updates state before its request finishes, a paywall reopen, a font size
 * reset on a seek bar and a search suggestions popup built on first use.
 */
package app.observers;

import accountsettings.AccountSettingsViewModel;

import analytics.ReaderAnalytics;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.t0_2;

import article.ArticleFragment;

import app.dispatch2.BaseActivity;

import browse.BrowseFragment;

import callbacks.ViewModelErrorAction;

import collections.AddToCollectionDialog;
import app.dialogs.CollectionEditDialog;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.home.view.PublicationsHomeView;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.view.PublicationsHeaderView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.CommentsListener;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.view.SearchView;

import dialogs.InfoDialogFragment;

import app.favorites.FavoritesManager;

import app.account.HomeFeedListener;

import app.search.FilterFragment;
import app.search.PublicationsListFragment;

import galvevex.home.HomeFragment;
import home.ViewModelAction;

import app.library2.LibraryViewModel;

import app.catalog.Newspaper;

import notifications.NotificationsFragment;

import onboarding.OnboardingBannerFragment;

import app.model.OrderHelper;

import pages.ArticlePageFragment;
import pages.PageControl;
import pages.PageFooter;
import pages.ReaderPageFragment;

import app.payment.PaymentOptionsFragment;

import paywall.PaywallDialog;

import app.publications2.PublicationViewModel;
import app.publications2.SearchViewModel;

import reader.ArticleReaderController;

import routing.MainRouterFragment;

import search.AdvancedSearchItem;
import search.SuggestionSelectedListener;

import app.core.ServiceLocator;

import settings.SectionFragment;

import suggestions.SuggestionsPopup;

import toolbar.FontAction;

import util.CommentChecks;

/**
 * Click listener that runs one of several actions, selected by kind.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * The receiver of the action. Its class must match what the branch for kind casts it to, or
     * the click throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                AccountSettingsViewModel viewModel = fragment.viewModel;
                // Nothing happens when no service is set. Otherwise the click is tracked before
                // the navigator opens the service.
                Service service = viewModel.service;
                if (service != null) {
                    viewModel.tracker.trackClick();
                    viewModel.navigator.openService(service);
                }
                break;
            }
            case 1:
                ((CreateAccountView) target).listener.onContinue();
                break;
            case 2:
                ((RequestUserInfoView) target).presenter.submit();
                break;
            case 3:
                ((HomeFragment) target).getRouterFragment().handleBack();
                break;
            case 4:
                ((OnboardingBannerFragment) target).dismiss();
                break;
            case 5:
                ((NotificationsFragment) target).viewModel.refresh();
                break;
            case 6: {
                ArticleFragment fragment = (ArticleFragment) target;
                ArticleReaderController controller = fragment.controller;
                if (controller != null) {
                    // A null controller means the click is ignored. The article is read from the
                    // fragment's view model at click time.
                    controller.openArticle(fragment.getViewModel().getArticle());
                }
                break;
            }
            case 7: {
                PublicationsHomeView homeView = (PublicationsHomeView) target;
                PublicationsHomeView.Listener listener = homeView.listener;
                if (listener != null) {
                    listener.onActionClick(v);
                }
                break;
            }
            case 8:
                ((NewspaperViewNavigationPanel) target).onToolAction(FontAction.Type.FontDecrease);
                break;
            case 9:
                ((InfoDialogFragment) target).dismiss();
                break;
            case 10: {
                ReaderPageFragment fragment = (ReaderPageFragment) target;
                // The child router is always popped to its root, but only a fragment that is not
                // embedded asks its page controller to show that router.
                fragment.childRouterFragment.popToRoot();
                if (!fragment.embedded) {
                    fragment.getPageController().showRouter(fragment.childRouterFragment, null);
                }
                break;
            }
            case 11: {
                PageFooter footer = (PageFooter) target;
                PageControl.Listener listener = footer.listener;
                if (listener != null) {
                    listener.onClicked();
                }
                break;
            }
            case 12: {
                // The click goes back only when the page fragment has a router.
                RouterFragment routerFragment = ((ArticlePageFragment) target).getRouterFragment();
                if (routerFragment != null) {
                    routerFragment.goBack();
                }
                break;
            }
            case 13:
                ((LibraryViewModel) target).scrollTo(0, true);
                break;
            case 14:
                KymWebViewerFragment.onActionClick((KymWebViewerFragment) target, v);
                break;
            case 15: {
                // As in kind 12, the call is skipped when there is no router, but this branch asks
                // the router to handle back rather than go back.
                RouterFragment routerFragment = ((SectionFragment) target).getRouterFragment();
                if (routerFragment != null) {
                    routerFragment.handleBack();
                }
                break;
            }
            case 16:
                ((PaymentOptionsFragment) target).getViewModel().onContinue();
                break;
            case 17: {
                PaywallDialog dialog = (PaywallDialog) target;
                // The activity is read before dismiss(), and that reference is what reopen
                // receives. The paywall reopens only when its view model is not completed and
                // reports that it can retry.
                BaseActivity activity = dialog.getActivityAsBase();
                dialog.dismiss();
                if (!dialog.getViewModel().completed && dialog.getViewModel().canRetry()) {
                    dialog.reopen(activity, false);
                }
                break;
            }
            case 18: {
                MainRouterFragment fragment = (MainRouterFragment) target;
                // Login is shown only when the app configuration enables it. After login is pushed
                // on the main router, any dialog router is popped back to its root. With login
                // disabled, the click does nothing.
                if (ServiceLocator.getInstance().getAppConfiguration().features.loginEnabled) {
                    ServiceLocator.getInstance().getNavigationController().showLogin(fragment.getMainRouter());
                    RouterFragment dialogRouter = fragment.getDialogRouter();
                    if (dialogRouter != null) {
                        dialogRouter.popToRoot();
                    }
                }
                break;
            }
            case 19: {
                PublicationViewModel viewModel = ((FilterFragment) target).viewModel;
                rn.j_2 favoriteDisposable = viewModel.favoriteDisposable;
                if (favoriteDisposable != null) {
                    // Any earlier favorite request is disposed first, so only the latest toggle's
                    // request is still live.
                    io.reactivex.internal.disposables.DisposableHelper.dispose(favoriteDisposable);
                }
                Newspaper newspaper = viewModel.currentPublication.getValue();
                if (newspaper != null) {
                    // The newspaper's favorite field is flipped in place, and the new status is
                    // posted before the repository call returns. For example, false becomes true
                    // here, and observers see true at once. A null id is posted as an empty
                    // string.
                    boolean favorite = newspaper.favorite ^= true;
                    String id;
                    viewModel.favoriteStatus.postValue(new FavoriteStatus(favorite, (id = newspaper.id) != null ? id : "", false));
                    FavoritesManager repository = viewModel.favoritesRepository;
                    OrderHelper.OrderState params = viewModel.currentRequest;
                    // The request uses the service from the current request, or null when there is
                    // none. Its success and error handlers get the view model and the newspaper.
                    // The returned disposable is stored so that the next toggle can dispose it.
                    viewModel.favoriteDisposable = (rn.j_2) repository.setFavorite(params != null ? params.service : null, newspaper, newspaper.favorite)
                            .w(go.a_2.c).k(new ViewModelAction(viewModel, newspaper, 16))
                            .j(new ViewModelErrorAction(viewModel, newspaper, 1)).s();
                }
                break;
            }
            case 20: {
                SearchViewModel viewModel = ((PublicationsListFragment) target).viewModel;
                // Reloads with the selection already held in the view model's filter params.
                viewModel.load(viewModel.params.filter.selection);
                break;
            }
            case 21: {
                PublicationsHeaderView headerView = (PublicationsHeaderView) target;
                PublicationsHeaderView.HeaderListener listener = headerView.getListener();
                if (listener != null) {
                    listener.onSeeAllClick();
                }
                break;
            }
            case 22: {
                RawCommentsThreadView threadView = (RawCommentsThreadView) target;
                // When the thread fails CommentChecks, the restriction is shown on the listener's
                // view instead of opening replies. The listener must be a CommentsListener in both
                // branches.
                if (!CommentChecks.isAllowed(threadView.thread)) {
                    ArticleDetailsView.showRestriction(((CommentsListener) threadView.listener).view);
                } else {
                    ((CommentsListener) threadView.listener).openReplies(null, 0);
                }
                break;
            }
            case 23: {
                CollectionEditDialog dialog = (CollectionEditDialog) target;
                // Removes the collection this dialog is editing, passing a callback built from the
                // dialog.
                dialog.removeCollection(dialog.collection, new t0_2(dialog, 9), false);
                break;
            }
            case 24: {
                SeekBar seekBar = (SeekBar) target;
                ReaderAnalytics.INSTANCE.onFontSizeReset();
                // the middle of the bar stands for the default font size
                int middle = (seekBar.getMax() + 1) / 2;
                // The reset is logged before the bar moves, and the configured offset is added to
                // the middle. For a max of 10 the middle is (10 + 1) / 2 = 5, so an offset of -2
                // gives progress 3. A max of 9 also gives a middle of 5.
                seekBar.setProgress(ServiceLocator.getInstance().getReaderConfig().getTextSizeOffset() + middle);
                break;
            }
            case 25:
                ((TextView) target).callOnClick();
                break;
            case 26:
                ((HomeFeedListener) target).reload(false);
                break;
            case 27:
                // A new dialog is built on each click, using the tools block's context.
                new AddToCollectionDialog(((ArticleToolsBlock) target).getContext()).show();
                break;
            case 28: {
                SearchView searchView = ((AdvancedSearchItem) target).adapter.searchView;
                // The keyboard is hidden before the popup shows. The popup is created only on the
                // first click, anchored to the search view and given the saved search history, and
                // is reused after that. Each click shows it for the current query.
                searchView.hideKeyboard();
                if (searchView.suggestionsPopup == null) {
                    SuggestionsPopup popup = new SuggestionsPopup(searchView.getActivity(), null, ServiceLocator.getInstance().getSearchSettings().getHistory());
                    searchView.suggestionsPopup = popup;
                    popup.anchor = searchView;
                    popup.listener = new SuggestionSelectedListener(searchView);
                }
                searchView.suggestionsPopup.show(searchView.getQuery());
                break;
            }
            default: {
                BrowseFragment fragment = (BrowseFragment) target;
                // Tab 0 is selected first, and the category is then read from the tag of
                // selectedView. An empty string is sent when there is no selected view or its tag
                // is not a String.
                BrowseFragment.selectTab(fragment, 0, true, 4);
                View selectedView = fragment.selectedView;
                Object tag;
                if (selectedView != null) {
                    tag = selectedView.getTag();
                } else {
                    tag = null;
                }
                String category = null;
                if (tag instanceof String) {
                    category = (String) tag;
                }
                fragment.getViewModel().selectCategory(category != null ? category : "");
            }
        }
    }
}
