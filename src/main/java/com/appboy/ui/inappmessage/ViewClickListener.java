/*
 * Turns a click into one of thirty actions chosen by the integer kind: cases 0 to 28 plus a
 * default. target is cast to the type the chosen case expects and acted on once. Cases work
 * through the target's own fields and methods, or through ServiceLocator singletons for billing
 * dialogs, accounts and configuration. Many cases first check target with checkNotNullParameter.
 * Cases 10 and 15 also check late-set properties, so they can throw before doing any work. In case
 * 25 a background call is subscribed to and its observer is handed to the holder's disposables.
 */
package com.appboy.ui.inappmessage;

import account.HomeFragment;

import app.dispatch2.ActionDispatcher;

import app.analytics.Navigator;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.article.ListMode;

import io.reactivex.Completable;

import transitions.AccountAuthorizer;

import ui.collections.CollectionsFragment;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.localstore.LocalStoreToolBar;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.TranslationBadgeView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.search.SearchView;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;

import consumer.ResultConsumer;

import details.DetailsFragment;


import app.download.NewspaperViewHolder;

import entry.EntryFragment;

import androidx.fragment.app.Fragment;
import fragments.PageFragment;

import holder.BillingProvider;
import app.model.Resource;


import issues.DownloadHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import languages.TranslationLanguages;

import app.library2.LibraryViewModel;

import app.account2.AuthorizationFragment;

import mainthread.MainScheduler;

import menu.MenuAdapter;
import menu.MenuEntry;

import newspaper.NewspaperNavigation;

import observers.ConsumerObserver;

import cards.CardDialog;

import profile.ProfileFragment;

import publications.DetailsViewModel;

import app.radio.RadioFragment;

import app.search.RefreshFragment;

import app.registration.CreateAccountFragment;

import requests.ServiceCall;

import routing.MenuFragment;
import routing.NestedFragment;
import routing.RouterHostFragment;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulerProvider;

import app.core.ServiceLocator;

import session.SessionStore;

import app.state.SearchState;

import themes.ThemedContext;

import translation.TranslationOrigin;
import translation.TranslationPopup;

import app.util.DateUtils;

import viewer.ViewerController;

import viewmodels.CollectionsViewModel;

// One click handler per kind; target is the object the handler acts on.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the type that kind selects; a wrong pairing throws ClassCastException
     * only when the view is clicked.
     */
    public final Object target;
    /**
     * Values 0 to 28 pick their own case; any other value takes the default branch, which treats
     * target as a DownloadHolder.
     */
    public final int kind;

    public ViewClickListener(Object tar, int k) {
        this.kind = k;
        this.target = tar;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DefaultInAppMessageViewWrapper.d((DefaultInAppMessageViewWrapper) this.target, v);
                return;
            case 1:
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) this.target;
                AuthorizationFragment.Companion companion = AuthorizationFragment.Companion;
                // checkNotNullParameter throws when target is null, so nothing below runs; the
                // other cases that call it behave the same way.
                Intrinsics.checkNotNullParameter(authorizationFragment, "this$0");
                // The keyboard is hidden through the clicked view before the fragment is
                // dismissed.
                DateUtils.hideKeyboard(v);
                authorizationFragment.dismiss();
                return;
            case 2:
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.target;
                CreateAccountFragment.Companion companion2 = CreateAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(createAccountFragment, "this$0");
                // This case hides the keyboard through the fragment's own showKeyboard(false,
                // null) rather than through the view, then dismisses.
                createAccountFragment.showKeyboard(false, null);
                createAccountFragment.dismiss();
                return;
            // The listener field is called without a null check, so it must be set before this
            // click; case 4 reads its listener the same way.
            case 3:
                ((HomeFragment) this.target).listener.onAction();
                return;
            case 4:
                ((ChangePasswordView) this.target).listener.close();
                return;
            case 5:
                TranslationPopup translationPopup = (TranslationPopup) this.target;
                int popupInit = TranslationPopup.initTrigger;
                Intrinsics.checkNotNullParameter(translationPopup, "this$0");
                // Context is taken from the popup's content view before the popup is dismissed.
                // checkNotNullExpressionValue throws if it, or either string read below, is null.
                Context context = translationPopup.getContentView().getContext();
                BillingProvider dialogs = ServiceLocator.getInstance().getBillingProvider();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String title = context.getString(R.string.translation_disclaimer_title);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…slation_disclaimer_title)");
                String message = context.getString(R.string.translation_disclaimer);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.translation_disclaimer)");
                // The billing provider builds an alert from the translation disclaimer title and
                // message with the info dialog theme, and the alert is shown before the popup is
                // dismissed.
                dialogs.create(context, R.style.Theme_Pressreader_Info_Dialog_Alert, title, message).show();
                translationPopup.dismiss();
                return;
            case 6:
                PageFragment pageFragment = (PageFragment) this.target;
                PageFragment.Companion companion3 = PageFragment.companion;
                Intrinsics.checkNotNullParameter(pageFragment, "this$0");
                pageFragment.finish();
                return;
            case 7:
                int toolbarInit = LocalStoreToolBar.initTrigger;
                // Back navigation goes through the AccountAuthorizer found from the toolbar's
                // context; case 18 does the same for PageSliderView.
                AccountAuthorizer.from(((LocalStoreToolBar) this.target).getContext()).onBackPressed();
                return;
            case 8:
                int panelInit = NewspaperViewNavigationPanel.initTrigger;
                NewspaperViewNavigationPanel newspaperViewNavigationPanel = (NewspaperViewNavigationPanel) this.target;
                newspaperViewNavigationPanel.selectTab(NewspaperNavigation.Tab.Favorites);
                return;
            case 9:
                CollectionsFragment collectionsFragment = (CollectionsFragment) this.target;
                CollectionsFragment.Companion companion4 = CollectionsFragment.companion;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                CollectionsViewModel collectionsViewModel = collectionsFragment.getViewModel();
                // The state is handed to g_2.h only when its current value is Resource.Error;
                // reload runs in both cases, after that call.
                if (collectionsViewModel.state.getValue() instanceof Resource.Error) {
                    androidx.recyclerview.widget.g_2.h(collectionsViewModel.state);
                }
                collectionsViewModel.reload();
                return;
            case 10:
                RouterHostFragment routerHostFragment = (RouterHostFragment) this.target;
                int routerInit = RouterHostFragment.initTrigger;
                Intrinsics.checkNotNullParameter(routerHostFragment, "this$0");
                // childRouterFragment is late-set: while it is null this throws
                // UninitializedPropertyAccessException before history is cleared. It is read and
                // checked again below, after getPageController.
                RouterFragment routerFragment = routerHostFragment.childRouterFragment;
                if (routerFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("childRouterFragment");
                    throw null;
                }
                routerFragment.clearHistory();
                AccountAuthorizer pageController = routerHostFragment.getPageController();
                RouterFragment routerFragment2 = routerHostFragment.childRouterFragment;
                if (routerFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("childRouterFragment");
                    throw null;
                }
                // The root fragment comes from the page controller's factory. It is pushed with
                // the options the controller gives for it onto the router whose history was just
                // cleared, so the push always follows the clear.
                Fragment rootFragment = pageController.pageFactory.createRootFragment();
                RouterFragment.pushDefault(routerFragment2, rootFragment, pageController.getPageOptions(rootFragment), null, 4, null);
                return;
            case 11:
                MenuFragment menuFragment = (MenuFragment) this.target;
                MenuFragment.Companion companion5 = MenuFragment.companion;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // The listener is optional here; with none set, the click does nothing.
                MenuFragment.Listener listener = menuFragment.listener;
                if (listener != null) {
                    listener.onAction();
                    return;
                }
                return;
            case 12:
                NestedFragment nestedFragment = (NestedFragment) this.target;
                NestedFragment.Companion companion6 = NestedFragment.companion;
                Intrinsics.checkNotNullParameter(nestedFragment, "this$0");
                // getRouterFragment may return null, and then back is not handled.
                RouterFragment routerFragment3 = nestedFragment.getRouterFragment();
                if (routerFragment3 != null) {
                    routerFragment3.handleBack();
                    return;
                }
                return;
            case 13:
                KymWebViewerFragment.handleClick((KymWebViewerFragment) this.target, v);
                return;
            case 14:
                galvevex.home.HomeFragment contentFragment = (galvevex.home.HomeFragment) this.target;
                galvevex.home.HomeFragment.Companion companion7 = galvevex.home.HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(contentFragment, "this$0");
                contentFragment.onToolbarAction();
                return;
            case 15:
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                DetailsFragment.Companion companion8 = DetailsFragment.companion;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // viewModel is late-set and throws UninitializedPropertyAccessException when null.
                // Otherwise the search state is set to PublicationsSearch before refresh is
                // called.
                DetailsViewModel detailsViewModel = detailsFragment.viewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.searchState.setValue(SearchState.PublicationsSearch);
                    detailsViewModel.refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 16:
                // Here target is the library model itself, not a view or fragment.
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                int actionsInit = ToolbarActionsView.initTrigger;
                Intrinsics.checkNotNullParameter(libraryViewModel, "$model");
                // Every item is added to selectedItems, and the selection is then pushed to
                // itemsSetLiveData so its observers see the full set.
                libraryViewModel.selectedItems.addAll(libraryViewModel.items);
                libraryViewModel.itemsSetLiveData.update(libraryViewModel.selectedItems);
                return;
            case 17:
                EntryFragment entryFragment = (EntryFragment) this.target;
                int entryInit = EntryFragment.initTrigger;
                Intrinsics.checkNotNullParameter(entryFragment, "this$0");
                // Session and reader config are reset only when the configuration's feature flag
                // is on; proceed(0) runs either way.
                if (ServiceLocator.getInstance().getAppConfiguration().features.enabled) {
                    SessionStore.INSTANCE.reset();
                    ServiceLocator.getInstance().getReaderConfig().reset();
                }
                entryFragment.proceed(0);
                return;
            case 18:
                int sliderInit = PageSliderView.initTrigger;
                AccountAuthorizer.from(((PageSliderView) this.target).getContext()).onBackPressed();
                return;
            case 19:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int profileInit = ProfileFragment.initTrigger;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The account screen is opened on the profile's main router before the profile
                // fragment finishes.
                ServiceLocator.getInstance().getAccounts().openAccount(profileFragment.getMainRouter());
                profileFragment.finish();
                return;
            case 20:
                RefreshFragment refreshFragment = (RefreshFragment) this.target;
                RefreshFragment.Companion companion9 = RefreshFragment.Companion;
                Intrinsics.checkNotNullParameter(refreshFragment, "this$0");
                // The dialog is opened with a bundle whose MODE_KEY is MODE_EDIT_PUBLICATIONS and
                // with request code 41001. This fragment is set as the dialog's custom target
                // controller.
                Bundle bundle = new Bundle();
                bundle.putString("MODE_KEY", "MODE_EDIT_PUBLICATIONS");
                refreshFragment.getPageController().openDialog(refreshFragment.getDialogRouter(), bundle, 41001).setCustomTargetController(refreshFragment);
                return;
            case 21:
                RadioFragment radioFragment = (RadioFragment) this.target;
                RadioFragment.Companion companion10 = RadioFragment.Companion;
                ArrayList tocItems = radioFragment.getViewModel().tocItems;
                // With no table-of-contents items, the click does nothing; unlike most cases,
                // target is not null-checked first.
                if (tocItems != null) {
                    CardDialog menuPopup = CardDialog.create(v.getContext());
                    Iterator it = tocItems.iterator();
                    // Each entry's action is replaced by an ActionDispatcher bound to this
                    // fragment and the new popup, so choosing an entry can reach both.
                    while (it.hasNext()) {
                        ((MenuEntry) it.next()).action = new ActionDispatcher(radioFragment, menuPopup, 7);
                    }
                    MenuAdapter menuAdapter = new MenuAdapter(v.getContext(), tocItems);
                    menuAdapter.itemLayout = R.layout.menu_list_item_light_noicon;
                    menuAdapter.headerLayout = R.layout.menu_list_item_header_light;
                    // findViewById searches the clicked view and its children, so the anchor is
                    // null unless the view with that id is the clicked view or inside it.
                    menuPopup.anchor = v.findViewById(R.id.radio_toolbar_toc);
                    menuPopup.setAdapter(menuAdapter);
                    menuPopup.show();
                    return;
                }
                return;
            case 22:
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
                TranslationBadgeView translationBadgeView = articleDetailsView.translationBadge;
                // Nothing happens unless translation is enabled in the reading settings.
                if (articleDetailsView.settings.reading.translationEnabled) {
                    ThemedContext themedContext = new ThemedContext(articleDetailsView.getContext(), R.style.Theme_Pressreader);
                    TranslationPopup translationPopup2 = new TranslationPopup(themedContext);
                    // The language pairs the article's language code with its Locale display name
                    // in the default locale; for example, fr is shown as French under an English
                    // locale.
                    TranslationLanguages.Language language = new TranslationLanguages.Language(articleDetailsView.article.language, new Locale(articleDetailsView.article.language).getDisplayName(), null);
                    // Auto-translate is on when the badge is in AUTO_TRANSLATION mode or the
                    // article is shown in TextView mode; either one alone is enough.
                    boolean autoTranslate = translationBadgeView.mode == TranslationBadgeView.Mode.AUTO_TRANSLATION
                            || articleDetailsView.articleMode == ListMode.TextView;
                    translationPopup2.bind(language, articleDetailsView.translationLanguage, TranslationOrigin.ARTICLE_DETAILS, Navigator.EventSource.DOWNLOADED_ARTICLE, autoTranslate, new com.evsanor.pressreader.android.reading.nativeflow.ArticleTranslationListener(articleDetailsView));
                    // The popup is anchored to the translation badge.
                    translationPopup2.show(translationBadgeView);
                    return;
                }
                return;
            case 23:
                CommentsThreadView commentsThreadView = (CommentsThreadView) this.target;
                // backAction runs here only when confirmDiscardThen returns false; when it returns
                // true, this click does no more.
                if (!commentsThreadView.confirmDiscardThen(commentsThreadView.backAction)) {
                    commentsThreadView.backAction.run();
                    return;
                }
                return;
            case 24:
                CopyArticleView copyArticleView = (CopyArticleView) this.target;
                // The text must be Spannable or the cast throws. All of it is selected before the
                // long click, so the long-click handling sees a full selection.
                Selection.selectAll((Spannable) copyArticleView.textView.getText());
                copyArticleView.textView.performLongClick();
                return;
            case 25:
                NewspaperViewHolder newspaperViewHolder = (NewspaperViewHolder) this.target;
                // The new favourite value is the inverse of the newspaper's stored flag, so true
                // becomes false. It is kept on the holder at once.
                boolean favorite = !newspaperViewHolder.newspaper.isFavorite;
                newspaperViewHolder.favorite = favorite;
                mn.a_2 disposables = newspaperViewHolder.disposables;
                // setFavorite runs on the background scheduler, and its result is delivered on the
                // main thread to a ResultConsumer built for this holder.
                Completable operation = new ServiceCall(6).setFavorite(newspaperViewHolder.service, newspaperViewHolder.newspaper.id, favorite).subscribeOn(SchedulerProvider.background).observeOn(MainScheduler.get());
                ResultConsumer resultConsumer = new ResultConsumer(newspaperViewHolder, 5);
                ConsumerObserver consumerObserver = new ConsumerObserver(resultConsumer);
                operation.subscribe(consumerObserver);
                // The observer is added to the holder's disposables so the call can be disposed
                // along with them.
                disposables.add(consumerObserver);
                // The favourite state is updated right after subscribing, without waiting for the
                // call to finish.
                newspaperViewHolder.updateFavoriteState();
                return;
            case 26:
                ((ArticleToolsBlock.ToolButton) this.target).onToolClick(v);
                return;
            case 27:
                ViewerController viewerController = ((ViewerController.ClickHandler) this.target).outer;
                // Unless options.status is 1, a message with what 100000, arg1 1 and arg2 0 is
                // sent to the controller's handler.
                if (viewerController.options.status != 1) {
                    Handler handler = viewerController.handler;
                    handler.sendMessage(handler.obtainMessage(100000, 1, 0));
                    return;
                }
                return;
            case 28:
                SearchView searchView = (SearchView) this.target;
                int searchInit = SearchView.initTrigger;
                // The query is cleared first in both branches below.
                searchView.setQuery("", true);
                // When collapseOnClear is set, the view collapses; otherwise the input is focused
                // and the soft keyboard is requested for it through the input method service.
                if (searchView.collapseOnClear) {
                    searchView.collapse();
                    return;
                }
                searchView.queryInput.requestFocus();
                ((InputMethodManager) searchView.getContext().getSystemService("input_method")).showSoftInput(searchView.queryInput, 0);
                return;
            default:
                DownloadHolder downloadHolder = (DownloadHolder) this.target;
                int downloadInit = DownloadHolder.initTrigger;
                Intrinsics.checkNotNullParameter(downloadHolder, "this$0");
                NewspaperDownloadProgress newspaperDownloadProgress = downloadHolder.downloadProgress;
                // A missing progress view gives a null state, which is not Disabled, so the
                // download still starts; only the Disabled state stops it.
                NewspaperDownloadProgress.State state = newspaperDownloadProgress != null ? newspaperDownloadProgress.getState() : null;
                NewspaperDownloadProgress.State disabled = NewspaperDownloadProgress.State.Disabled;
                if (state != disabled) {
                    DownloadHolder.startDownloadDefault(downloadHolder, 2, false, 6);
                    return;
                }
                return;
        }
    }
}
