/*
 * Dispatches one View click to one of several actions, picked by the integer kind fixed at
 * construction. The three untyped constructor values are cast inside the chosen branch to the
 * types that branch expects. Each kind must therefore be paired with matching objects, or the cast
 * throws ClassCastException. Branches act directly on fragments, adapters, models, calendar and
 * video views, and no state is kept between clicks. Kinds 0 through 8 are matched explicitly, and
 * every other value falls through to media play/pause handling.
 */
package com.appboy.ui.contentcards.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import account.DialogListener
import account.HomeFragment
import account.InterestsConsumer
import account.ResultConsumer
import app.analytics.TrackingPages
import app.articles.ArticleActionHandler
import transitions.AccountAuthorizer
import app.billing.PurchaseFlow
import app.billing.SubscriptionProduct
import app.bundles.BundleProduct
import app.catalog3.BehaviourProfileApi
import app.download.FlowArticleViewHolder
import app.filters.FilterMenuEvent
import app.issue.Article
import app.issue.ImageUrlBuilder
import app.issue.LinkedImage
import media.MediaType
import app.publications.adapters.BannersAdapter as BannerAdapter
import app.observers.AccountSettingsFragment
import app.observers.DialogClickListener
import app.observers.DismissClickListener
import app.publications2.PublicationsModel
import jl.IoUtils
import com.appboy.models.cards.Card
import com.appboy.ui.actions.UriAction
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.accounts.payment.view.SettingsBlockView
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.view.CalendarView
import com.evsanor.pressreader.android.view.VideoView

/**
 * Three untyped values plus a selector let one listener class serve many unrelated click sites;
 * all four are fixed at construction and read again on each click.
 */
class CardClickListener (val target: Any?, val source: Any?, val data: Any?, val kind: Int): View.OnClickListener {
    /**
     * The view argument may be null: kinds 0 and 2 pass it on as is, while kind 5 throws on null
     * through !!.
     */
    public override fun onClick(view: View?) {
        // kind selects which captured click action runs on the three captured values
        when (kind) {
            // Passes the card, the URI action and the clicked view to BaseContentCardView.a; any
            // of them may be null here.
            0 -> {
                BaseContentCardView.a(target as BaseContentCardView, source as Card?, data as UriAction?, view)
            }
            1 -> {
                (target as AccountSettingsFragment)
                (source as SettingsBlockView)
                (data as BundleProduct)
                // Wrapping the settings block's context with the info-dialog alert style makes the
                // AlertDialog built from it use that theme.
                val wrapper = ContextThemeWrapper(source.context,
                        R.style.Theme_Pressreader_Info_Dialog_Alert)

                // Only the positive button acts, through DialogClickListener with the fragment,
                // the bundle and selector 0; the negative button uses the shared dismiss listener.
                AlertDialog.Builder(wrapper).setTitle(R.string.confirmation)
                        .setMessage(R.string.bundle_product_cancel).setPositiveButton(R.string.btn_yes,
                        DialogClickListener(target, data, 0))
                        .setNegativeButton(R.string.btn_no, DismissClickListener.firstDismiss).show()
            }
            2 -> {
                (target as HomeFragment)
                var profile = (source as SubscriptionProduct?)
                var account = (data as PurchaseFlow?)
                var v = (view as View?)
                // With no product the purchase flow is launched directly, and account is asserted
                // non-null here, so a null product paired with a null flow throws.
                if (profile == null) {
                    val authenticator = account!!.launch(target.activity, target.purchaseSource,
                            true, null, DialogListener(target))

                    // launch may return null, in which case nothing is handed to the fragment's
                    // disposables.
                    if (authenticator != null) {
                        target.disposables.b(authenticator)
                    }
                } else {
                    // A product linked to a behaviour profile has that profile fetched first, with
                    // the main-thread scheduler supplied. Two consumers built from the fragment,
                    // clicked view and flow go into the observer, which is also handed to the
                    // fragment's disposables.
                    val behaviourProfileName = profile.associatedSubscriptionBehaviourProfileName
                    if (behaviourProfileName != null) {
                        var name = behaviourProfileName
                        var disposables = target.disposables
                        val single = BehaviourProfileApi.getBehaviourProfile(name).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        val resultConsumer = ResultConsumer(target, v, account, 0)
                        val interestsConsumer = InterestsConsumer(target, v, account, 0)
                        val observer = rn.g_2(resultConsumer, interestsConsumer)
                        single.d(observer)
                        disposables.b(observer)
                    } else {
                        // Without a profile name the product goes straight to purchase selection,
                        // with the last two arguments null.
                        target.onPurchaseSelected(v, account, null, null)
                    }
                }
            }
            3 -> {
                (target as IoUtils)
                val context = source as Context
                (data as TrackingPages.PageName)
                AccountAuthorizer.INSTANCE.openAuthorization(AccountAuthorizer.authorizationTarget(context), Bundle(), false)
                Bundle()
            }
            4 -> {
                (target as BannerAdapter)
                var item = (source as BannerAdapter.Banner)
                var url = (data as String)
                // The adapter's listener is optional; when it is null the banner click is dropped
                // without error.
                target.listener?.onBannerClick(item.id, url)
            }
            5 -> {
                (target as PublicationsModel)
                (source as NewspaperFilter)
                (data as List<*>)
                // The menu event is built from the selected filter, its list and the clicked view,
                // which must not be null here.
                target.filterEvent().l(FilterMenuEvent(source, data, view!!))
                target.filterEvent().l(null)
            }
            6 -> {
                (target as ImageUrlBuilder)
                (source as ImageView)
                (data as FlowArticleViewHolder)
                val article = data as FlowArticleViewHolder
                // A linked image opens its link URL with an ACTION_VIEW intent.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the image view's context
                // even when that context is not an Activity.
                if (target is LinkedImage) {
                    source.context.startActivity(Intent("android.intent.action.VIEW",
                            Uri.parse((target).link.url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    // Any other image reuses whatever click listener the holder's itemView has, so
                    // the image and its row react the same way.
                    article.itemView.callOnClick()
                }
            }
            7 -> {
                (target as ArticleActionHandler)
                (source as Article)
                (data as mn.a_2?)
                target.handle(source, -1, data)
            }
            8 -> {
                (target as CalendarView.ViewType)
                (source as CalendarView)
                (data as CalendarView.Page)
                // Dates are synced by the captured view type before switching: DAY copies the
                // selected date into the displayed one, YEAR copies displayed into selected, and
                // other types leave both untouched.
                if (target == CalendarView.ViewType.DAY) {
                    val state = source.state
                    state.displayedDate = state.selectedDate }
                if (target == CalendarView.ViewType.YEAR) {
                    val state = source.state
                    state.selectedDate = state.displayedDate }

                // The refresh runs after the date sync and before the switch; the flipper's
                // current child must be a TableLayout, or the cast throws.
                source.refresh()
                val currentView = data.flipper.currentView
                source.switchView(currentView as TableLayout,
                        target.nextViewType)
            }
            else -> {
                // Every kind not matched above, such as 9 or -1, lands here and toggles playback
                // based on the captured MediaPlayer's state.
                val mediaPlayer = (target as MediaPlayer)
                (source as VideoView)
                (data as VideoView.PreparedListener)
                // When playing, pausing restores the play icon. The floating play button reappears
                // only for inline video, meaning neither forced nor actual full screen and not
                // audio-only.
                if (mediaPlayer.isPlaying) {
                    source.mPlayButton.setImageResource(
                            android.R.drawable.ic_media_play)
                    source.mVideoView.pause()
                    if (!source.mForceFullScreen && !source.mFullScreen && !source.audioOnly) {
                        source.mFloatPlayButton.visibility = View.VISIBLE
                    }
                } else {
                    // When not playing, playback restarts through the prepared listener rather
                    // than the player itself.
                    data.play()
                }
                // The same pauseReStart event is tracked for both directions, typed as audio or
                // video by the audioOnly flag.
                val tracker = source.analyticsTracker
                val type = if (source.audioOnly) MediaType.Kind.audio else MediaType.Kind.video
                val mediaData = source.analyticsData
                val contentId = mediaData.contentId
                val contentTitle = mediaData.contentTitle
                val contentSource = mediaData.contentSource
                tracker.trackMediaEvent(type, "pauseReStart", contentId, contentTitle, contentSource)
            }
        }
    }
}
