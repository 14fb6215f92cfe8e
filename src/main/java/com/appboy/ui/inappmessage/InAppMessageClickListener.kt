/*
 * One View.OnClickListener implementation serves many unrelated screens. The constructor stores a
 * target object and an integer kind, and onClick casts the target to the type that the kind
 * expects and hands the click to that type's own logic. Kinds 0 through 28 each have their own
 * branch, and any other value treats the target as ArticleImages. The pairing of kind and target
 * is fixed at construction, so a mismatched pair fails with a ClassCastException only when the
 * view is clicked. The class keeps no state beyond these two fields.
 */
package com.appboy.ui.inappmessage

import account.AccountFragment
import account.AccountMenuFragment
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.core.ServiceLocator
import app.account.ArticleActionListener
import bookmarks.BookmarksFragment
import catalog.CatalogFragment
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle as CatalogBundle
import com.evsanor.pressreader.android.flow.base.FlowFragment
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.localstore.LocalStoreToolBar
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment
import com.evsanor.pressreader.android.pageslider.PageSliderView
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView
import com.evsanor.pressreader.android.reading.simple.ArticleImages
import common.ActionItem
import app.model.Resource
import copy.CopyArticleListener
import feed.FeedFragment
import images.ArticleImage
import issues.IssueFragment
import menu.MenuAdapter
import app.core.PageController
import transitions.AccountAuthorizer
import onboarding.OnboardingActivity
import popup.PopupListWindow
import promo.PromoView
import reading.ArticleToolbarFragment
import resources.dataOrNull
import resources.isError
import app.observers.AccountSettingsFragment
import settings.SettingsHeaderView
import signin.SignInPromptFragment
import subscription.SubscriptionPromptView
import toolbar.FilterViewModel
import toolbar.ToolbarModel
import tracking.TextSizeTracker
import util.DeviceUtils
import welcome.WelcomeFragment

/**
 * Shared click listener; [kind] selects which handler runs for [target].
 */
class InAppMessageClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int) :
    View.OnClickListener {

    /**
     * The clicked view v is used only by kinds 0 and 15, which receive it, and by the fallback
     * branch, which reads its tag. Every other branch ignores it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> DefaultInAppMessageViewWrapper.a(target as DefaultInAppMessageViewWrapper, v)
            1 -> (target as WelcomeFragment).finishWelcome(true, false)
            2 -> (target as CreateAccountView).let { it.listener.onContinue() }
            3 -> (target as RequestUserInfoView).let { it.photoController.selectPhoto() }
            // findListener may return null, and then the click does nothing.
            4 -> (target as AccountFragment).let { it.findListener()?.onClose() }
            5 -> (target as AccountMenuFragment).let { it.menuRouterFragment.handleBack() }
            6 -> (target as ActionItem).let { it.action.execute() }
            7 -> (target as FeedFragment).let { it.refresh() }
            // Builds a popup menu from the fragment's own items and click listener, anchored to
            // nothing shown here. The popup is stored on the fragment after show() so the fragment
            // holds a reference to the open window.
            8 -> (target as FlowFragment).let { frag ->
                val popup = PopupListWindow.create(frag.context)
                // The adapter and the popup share the fragment's context. The item click listener
                // comes from the same fragment that produced the items, so clicks map back to
                // those items.
                val adapter = MenuAdapter(frag.context, frag.createMenuItems())
                popup.apply {
                    // 240dp wide
                    setContentWidth((240 * DeviceUtils.density).toInt())
                    dropDownGravity = 5
                    setAdapter(adapter)
                    itemClickListener = frag.createMenuClickListener()
                    show()
                }
                frag.popupWindow = popup
            }
            // Kinds 9 and 20 do the same thing from different views: each resolves an
            // AccountAuthorizer from the view's context and routes the click as a back press.
            9 -> (target as LocalStoreToolBar).let { AccountAuthorizer.from(it.context).onBackPressed() }
            10 -> (target as CatalogFragment).let {
                val viewModel = it.getViewModel()
                // Failed sections are reset so they load again
                if (viewModel.sections.publications.isError() || viewModel.sections.categories.isError()) {
                    viewModel.sections.publications = Resource.Loading()
                    viewModel.sections.categories = Resource.Loading()
                }
                // A failed overall state is reset to Loading, and reloadTrigger is fired before
                // load(). Only this error case fires the trigger.
                if (viewModel.state is Resource.Error) {
                    viewModel.state = Resource.Loading()
                    viewModel.reloadTrigger.fire()
                }
                // load() runs on every click, even when neither the sections nor the state were in
                // error.
                viewModel.load()
            }
            11 -> (target as OnboardingActivity).let { it.finish() }
            // An empty manageAccountUrl keeps the user inside the app. The child back stack is
            // cleared before AccountFragment is opened, and the fragment gets showSignUp and its
            // negation, so exactly one of those two flags is true. Any other URL is opened through
            // the page controller with the router's activity, which may be null.
            12 -> (target as AccountSettingsFragment).let {
                val url = it.config.account.manageAccountUrl
                if (url.isEmpty()) {
                    it.childRouterFragment.clearBackStack()
                    val fragment = AccountFragment.newInstance(it.getService(), !it.showSignUp, it.showSignUp)
                    it.childRouterFragment.openFragment(fragment, null, null)
                } else {
                    it.pageController.openUrl(it.routerFragment?.activity, url)
                }
            }
            13 -> (target as SettingsHeaderView).let { view -> view.listener?.onAction() }
            14 -> (target as FilterViewModel).let { it.selectMode(2, false) }
            15 -> KymWebViewerFragment.handleClick(target as KymWebViewerFragment, v)
            16 -> (target as BookmarksFragment).let { it.getViewModel().reload() }
            17 -> (target as PromoView).let { it.listener?.onClose() }
            18 -> (target as ToolbarModel).let { it.setSearchMode(false) }
            19 -> (target as SubscriptionPromptView).let {
                // The subscription prompt defers to its listener when one is set. Without one, it
                // opens a dialog screen with an empty Bundle and sets the prompt as that dialog's
                // target base fragment.
                val listener = it.listener
                if (listener != null) {
                    listener.onSubscribe()
                } else {
                    ServiceLocator.getInstance().pageController.showDialogScreen(
                        it.dialogRouter, Bundle(), -1
                    )
                    .setTargetBaseFragment(it)
                }
            }
            20 -> (target as PageSliderView).let { AccountAuthorizer.from(it.context).onBackPressed() }
            21 -> (target as SignInPromptFragment).let {
                ServiceLocator.getInstance().pageController
                    .openAccountScreen(AccountAuthorizer.fromActivity(it.activity), null, 2004)
            }
            // listenerRef.get() may return null. In that case no further results are requested.
            22 -> (target as SearchResultsArticlesAdapter).let { it.listenerRef.get()?.loadMore() }
            23 -> (target as IssueFragment).let {
                // With free access, the issue is opened straight from the view model's cid.
                // Otherwise a subscription dialog is shown, carrying a GetIssuesResponse under the
                // key "get_issues_result".
                if (it.appConfig.reading.isFreeAccess) {
                    val info = NewspaperInfo()
                    info.cid = it.viewModel.cid
                    it.openIssue(info, false, true, true)
                } else {
                    ServiceLocator.getInstance().pageController.showSubscriptionOptions(it.dialogRouter, bundleOf(Pair(
                        "get_issues_result", GetIssuesResponse().apply {
                            val viewModel = it.viewModel
                            // Products are null when cid is null or the catalog bundles have no
                            // data yet. Because && binds tighter than ||, a bundle is kept if it
                            // has a description and is purchasable, or if it contains the cid.
                            // Each kept bundle becomes an IapProduct whose fourth argument is
                            // always false.
                            setProducts(viewModel.cid
                                ?.let { cid ->
                                    (viewModel.catalog.bundles.currentValue().dataOrNull() as List<CatalogBundle>?)
                                        ?.let { bundles ->
                                            val cids = listOf(cid)
                                            bundles.filter { bundle ->
                                                bundle.description != null && bundle.isPurchasable() ||
                                                        bundle.containsAny(*cids.toTypedArray())
                                            }
                                        }
                                }
                                ?.map { bundle ->
                                    IapProduct(
                                        bundle.title,
                                        bundle.description,
                                        bundle.price,
                                        false,
                                        bundle.isSubscribeRequired,
                                        bundle.type,
                                        bundle.period
                                    )
                                })
                        }
                    )))
                    // The "subscribe_to_read" click is tracked only on the subscription path, not
                    // when the issue opens freely.
                    ServiceLocator.getInstance().analyticsTracker.trackClick("subscribe_to_read")
                }
            }
            24 -> (target as CommentsThreadView).let {
                // The same button posts the comment being written and opens a new one otherwise.
                if (it.isAddingComment()) {
                    it.addCommentView.postComment()
                } else {
                    it.showNewCommentIfEmpty()
                }
            }
            // The target is typed as CopyArticleView.Listener but must actually be a
            // CopyArticleListener to reach its dialog, or the cast throws.
            25 -> (target as CopyArticleView.Listener).let {
                (it as CopyArticleListener).dialog.dismiss()
            }
            26 -> (target as SeekBar).let {
                TextSizeTracker.onReset()
                // Resets the bar to its midpoint plus the user's offset. For example, max 10 gives
                // (10+1)/2 = 5, and an offset of 2 makes progress 7. SeekBar clamps values that
                // fall outside its range.
                it.progress = (it.max + 1) / 2 + ServiceLocator.getInstance().getUserSettings().getTextSizeOffset()
            }
            // Delegates by invoking the more button's own click listener, so that button's
            // handling runs unchanged.
            27 -> (target as ArticleToolbarFragment).let { it.moreButton.callOnClick() }
            28 -> (target as ArticleActionListener).let { it.onBookmark(true) }
            else -> (target as ArticleImages).let {
                // The fallback requires the clicked view's tag to be an ArticleImage. If the
                // listener is null, nothing happens.
                it.listener?.onImageSelected(v.tag as ArticleImage)
            }
        }
    }
}
