/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, with the integer
 * type choosing which action runs on the target and argument. Both objects are stored untyped, and
 * each case casts them to the classes it needs, so a caller that pairs a type with the wrong
 * objects gets a ClassCastException on the first click rather than at construction. Most cases
 * forward to a listener or view model held by the target. A few also change local state directly:
 * the notification toggle, the follow button and the collection selection. Any type without its
 * own case, negative values included, falls through to the default branch, which opens a library
 * document.
 */
package app.account2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.media.SessionHelper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.publications.view.FilterButtonsView;
import com.evsanor.pressreader.android.publications.view.PublicationListItemView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import account.CheckBoxAction;
import account.HomeConsumer;
import account.HomeFragment;
import app.account.ListenerAdapter;
import actions.ArticleAction;
import billing.BillingManager;
import bundles.BundleAdapter;
import bus.EventBus;
import app.catalog.SearchItem;
import collections.CollectionsAdapter;
import app.core.ServiceLocator;
import dialogs.ConfirmDialog;
import dialogs.IssueDialogFragment;
import mn.CompositeDisposable;
import events.RefreshEvent;
import app.account.HomeFeedListener;
import app.filterbar.FilterAdapter;
import app.filterbar.FilterItem;
import home.ContinueItem;
import app.issue.Article;
import issue.ArticleReference;
import issue.Section;
import app.library.itemactions.BaseItemAction;
import app.localstore.BookCategoryAdapter;
import app.localstore.SearchSuggestionsAdapter;
import logging.Logger;
import mylibrary.LibraryAction;
import mylibrary.LibraryAdapter;
import mylibrary.LibraryFragment;
import navigation.Navigator;
import observers.ConsumerObserver;
import app.auth.AuthProvider;
import purchase.ProductsFragment;
import io.reactivex.Completable;
import app.catalog3.AccountRequests;
import app.catalog3.SocialProfiles;
import schedulers.MainScheduler;
import search.HistoryEntry;
import search.HistoryItem;
import sections.SectionsAdapter;
import profile.ProgressDialogCallback;
import toolbar.ToolbarController;
import viewmodels.IssueViewModel;

// Shared click listener; the type selects which action runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the action; its runtime class must match what the case for type casts it to.
     */
    public final Object target;
    /**
     * Second operand for the action, such as the provider, item, dialog or model; the case for
     * type also fixes its class.
     */
    public final Object argument;
    /**
     * Types 0 to 18 have their own cases, and every other value runs the default library-open
     * branch.
     */
    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        // Stays null unless case 4 finds a current service, and in that case null is what
        // openIssue gets when there is none.
        String serviceName = null;
        Object target = this.target;
        Object argument = this.argument;
        switch (type) {
            case 0:
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) target;
                AuthProvider provider = (AuthProvider) argument;
                // Case 0 hands the provider to the authorization fragment, which starts sign-in
                // with it.
                authorizationFragment.signInWith(provider);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) target;
                SettingsCheckBoxView itemView = (SettingsCheckBoxView) argument;
                // The flag and the checkbox flip before the request is sent, so the UI shows the
                // new state before the server confirms it. The observer gets the outcome on the
                // main thread.
                homeFragment.notificationsEnabled = !homeFragment.notificationsEnabled;
                itemView.getCheckBox().setChecked(homeFragment.notificationsEnabled);
                CompositeDisposable disposables = homeFragment.disposables;
                Completable request = AccountRequests.updateNotificationSettings(homeFragment.service, homeFragment.settingName, homeFragment.notificationsEnabled).observeOn(MainScheduler.mainThread());
                HomeConsumer consumer = new HomeConsumer(homeFragment, 0);
                CheckBoxAction action = new CheckBoxAction(homeFragment, itemView, 0);
                ConsumerObserver observer = new ConsumerObserver(action, consumer);
                request.subscribe(observer);
                // Adding the observer to the fragment's disposables lets the pending request be
                // disposed together with the fragment's other subscriptions.
                disposables.add(observer);
                return;
            case 2:
                FilterAdapter filterAdapter = (FilterAdapter) target;
                FilterItem item = (FilterItem) argument;
                // Each missing link in the chain (adapter listener, then the view's click
                // listener) ends the click silently.
                FilterAdapter.FilterListener filterListener = filterAdapter.listener;
                if (filterListener == null) {
                    return;
                }
                // Assumes the adapter's listener is a ListenerAdapter wrapping a
                // FilterButtonsView. Any other listener implementation fails this cast.
                FilterButtonsView filterButtonsView = (FilterButtonsView) ((ListenerAdapter) filterListener).target;
                FilterButtonsView.OnFilterClickListener clickListener = filterButtonsView.onFilterClickListener;
                if (clickListener == null) {
                    return;
                }
                clickListener.onFilterClicked(item, view);
                return;
            case 3:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                Dialog dialog = (Dialog) argument;
                ConfirmDialog.Listener dialogListener = confirmDialog.listener;
                if (dialogListener != null) {
                    // The confirm callback runs before the dismiss. The dialog is dismissed
                    // whether or not a listener is set.
                    dialogListener.onConfirmed();
                }
                dialog.dismiss();
                return;
            case 4:
                IssueDialogFragment issueFragment = (IssueDialogFragment) target;
                IssueViewModel vm = (IssueViewModel) argument;
                Navigator navigator = ServiceLocator.getInstance().getNavigator();
                RouterFragment router = Navigator.Companion.mainRouter(issueFragment.getActivity());
                String cid = vm.getNewspaper().cid;
                String editionId = issueFragment.editionId;
                // yyyyMMdd with Locale.US gives eight ASCII digits with zero-padded month and day,
                // whatever the device locale, so day 5 becomes 05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date issueDate = issueFragment.issueDate;
                String formattedDate = simpleDateFormat.format(issueDate);
                Service service = SessionHelper.currentService();
                if (service != null) {
                    serviceName = service.getName();
                }
                // Opens the issue on the activity's main router, identified by newspaper cid,
                // edition id, formatted date and the current service name (possibly null).
                navigator.openIssue(router, cid, editionId, formattedDate, serviceName);
                return;
            case 5:
                ToolbarController toolbarController = (ToolbarController) target;
                RouterFragment routerFragment = (RouterFragment) argument;
                // Case 5 passes the selected router to the toolbar's handler.
                toolbarController.handler.onRouterSelected(routerFragment);
                return;
            case 6:
                BundleAdapter bundleAdapter = (BundleAdapter) target;
                Bundle bundle = (Bundle) argument;
                BundleAdapter.Listener bundleListener = bundleAdapter.listener;
                if (bundleListener != null) {
                    // Case 6 is a no-op when the bundle adapter has no listener.
                    bundleListener.onBundleClicked(bundle);
                }
                return;
            case 7:
                ProductsFragment productsFragment = (ProductsFragment) target;
                IapProduct product = (IapProduct) argument;
                // Fetching the billing manager and the activity sit inside the try too, so a
                // failure there is handled like a failed purchase call. requireActivity throws
                // when the fragment is not attached to an activity.
                try {
                    BillingManager billingManager = productsFragment.getBillingManager();
                    FragmentActivity requireActivity = productsFragment.requireActivity();
                    billingManager.purchase(requireActivity, product);
                    return;
                } catch (Exception e) {
                    // The exception is only logged; the user gets no feedback from this branch.
                    Logger.INSTANCE.d(e);
                    return;
                }
            case 8:
                BookCategoryAdapter bookCategoryAdapter = (BookCategoryAdapter) target;
                BookCategory bookCategory = (BookCategory) argument;
                BookCategoryAdapter.BookCategoryClickListener bookCategoryClickListener = bookCategoryAdapter.listener;
                if (bookCategoryClickListener != null) {
                    // Passes the adapter's current filter along with the clicked category.
                    bookCategoryClickListener.onClick(bookCategory, bookCategoryAdapter.filter);
                    return;
                }
                return;
            case 9:
                SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) target;
                SearchItem suggestion = (SearchItem) argument;
                SearchSuggestionsAdapter.SuggestionListener suggestionListener = suggestionsAdapter.listener;
                if (suggestionListener != null) {
                    // Every suggestion must be a SearchItem.NamedItem. The flag tells the listener
                    // whether it was a history entry.
                    suggestionListener.onSuggestionSelected(((SearchItem.NamedItem) suggestion).getName(), suggestion instanceof SearchItem.HistoryItem);
                    return;
                }
                return;
            case 10:
                BaseItemAction model = (BaseItemAction) target;
                PublicationListItemView publicationView = (PublicationListItemView) argument;
                Context context = publicationView.getContext();
                // Case 10 runs the item action with the publication view's context, the clicked
                // view and false.
                model.onClick(context, view, false);
                return;
            case 11:
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) target;
                ArticleReference reference = (ArticleReference) argument;
                // Case 11 hands the reference to the article details view.
                articleDetailsView.onReferenceClicked(reference);
                return;
            case 12:
                ArticleDetailsView detailsView = (ArticleDetailsView) target;
                String profileId = (String) argument;
                // Without follow state the click does nothing, because there is no known current
                // state to invert.
                ProgressDialogCallback profileState = detailsView.followState;
                if (profileState == null) {
                    return;
                }
                if (profileState.isFollowing) {
                    // The request is chosen from the current state and subscribed without
                    // callbacks, so its result is never observed here.
                    SocialProfiles.changeFollowing(detailsView.service, profileId, "unfollow").subscribe();
                } else {
                    SocialProfiles.changeFollowing(detailsView.service, profileId, "follow").subscribe();
                }
                // Local state flips and the button redraws immediately, independent of whether the
                // request succeeds.
                detailsView.followState.isFollowing = !detailsView.followState.isFollowing;
                detailsView.updateFollowButton();
                return;
            case 13:
                HomeFeedListener listener = (HomeFeedListener) target;
                Article article = (Article) argument;
                // Case 13 tags the article with null as the second argument.
                listener.onArticleTagged(article, null);
                return;
            case 14:
                HomeFeedListener feedListener = (HomeFeedListener) target;
                ContinueItem continueItem = (ContinueItem) argument;
                // Case 14 selects the section stored on the continue item, not the item itself.
                feedListener.onSectionSelected(continueItem.section);
                return;
            case 15:
                CollectionsAdapter.ViewHolder collectionHolder = (CollectionsAdapter.ViewHolder) target;
                Collection collection = (Collection) argument;
                // CompoundButton toggles before calling its click listener, so isChecked is
                // already the new state. Unchecking removes from the selected set and records the
                // collection as changed.
                if (collectionHolder.checkBox.isChecked()) {
                    // In both branches the collection is recorded as changed; only membership in
                    // the selected set differs.
                    collectionHolder.owner.selectedCollections.add(collection);
                    collectionHolder.owner.changedCollections.add(collection);
                } else {
                    collectionHolder.owner.selectedCollections.remove(collection);
                    collectionHolder.owner.changedCollections.add(collection);
                }
                // Posted after either branch so that subscribers of RefreshEvent(5) reload after
                // any selection change.
                EventBus.INSTANCE.post(new RefreshEvent(5));
                return;
            case 16:
                Handler handler = (Handler) target;
                ArticleAction articleAction = (ArticleAction) argument;
                // Case 16 does not run the action directly. It queues a message with code 100003
                // and the action as payload, which the handler processes on its looper's thread.
                handler.sendMessage(handler.obtainMessage(100003, articleAction));
                return;
            case 17:
                SectionsAdapter.Listener sectionListener = (SectionsAdapter.Listener) target;
                Section section = (Section) argument;
                // Case 17 forwards the section to the sections listener.
                sectionListener.onSectionClicked(section);
                return;
            case 18:
                HistoryItem historyItem = (HistoryItem) target;
                HistoryEntry entry = (HistoryEntry) argument;
                // Opens search with source "history" and the entry's query, using the router of
                // the adapter's activity.
                ServiceLocator.getInstance().getAccounts().openSearch(Navigator.routerOf(historyItem.adapter.getActivity()), "history", entry.query);
                // The search field then shows the same query, with true passed as the second
                // argument.
                historyItem.adapter.searchView.setQuery(entry.query, true);
                return;
            default:
                LibraryFragment libraryFragment = (LibraryFragment) target;
                LibraryAdapter.ItemHolder holder = (LibraryAdapter.ItemHolder) argument;
                // Default branch: opens the holder's document by id through the library view
                // model.
                libraryFragment.getViewModel().handle(new LibraryAction.Open(holder.item.getDocument().id));
                return;
        }
    }

    /**
     * Argument order is target, argument, type, which differs from the field order.
     */
    public ActionClickListener(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
