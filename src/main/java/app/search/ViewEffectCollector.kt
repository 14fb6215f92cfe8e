/*
 * Collects view effects and turns each into a UI action on the RefreshFragment: a message, filter
 * navigation, a search, an alert dialog or opening a URL. Because collectLatest is used, a new
 * effect cancels unfinished handling of the previous one. Every effect is first logged under a
 * fixed tag with its class name.
 */
package app.search

import android.content.Intent
import android.net.Uri
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import dialogs.MessageDialogs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.core.ServiceLocator
import timber.log.Timber
import viewmodel.PublicationsHubViewModel.ViewEffect
import java.text.SimpleDateFormat
import java.util.Locale

class ViewEffectCollector(
    private val flow: Flow<ViewEffect>,
    private val fragment: RefreshFragment
) {
    suspend fun collect() {
        flow.collectLatest(ViewEffectCollector.Action(fragment))
    }

    class Action(
        private val fragment: RefreshFragment
    ) : suspend (ViewEffect) -> Unit {
        override suspend fun invoke(value: ViewEffect) {
            Timber.tag("PublicationsHubFragment").d(
                "processViewEffect ${value.javaClass.canonicalName}"
            )
            when (value) {
                is ViewEffect.ShowMessage -> {
                    fragment.showMessage(value.message, null)
                }
                is ViewEffect.OpenFilter -> {
                    val filter = value.filter

                    (fragment.parentFragment as? BaseListFragment.Host)?.also {
                        it.openFilter(filter)
                    }?: run {
                        fragment.pageController.showPublications(
                            fragment.mainRouter,
                            filter,
                            filter.query == null && filter.conditions.isEmpty()
                        )
                    }
                }
                is ViewEffect.OpenSearch -> {
                    val serviceId = value.filter
                    val query = value.query
                    val date = value.date
                    // A slug is passed only when the filter has exactly one service. Zero or
                    // several services, or no filter, give null.
                    val serviceSlug = serviceId?.let {
                        it.services.singleOrNull()?.slug
                    }
                    // The date is passed as a yyyy-MM-dd string in the US locale only for a
                    // Recently filter. Any other kind, or no date, passes null.
                    date?.takeIf {
                        serviceId?.kind == NewspaperFilter.FilterKind.Recently
                    }?.let {
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
                    }.apply {
                        fragment.navigator.openSearch(
                            fragment.dialogRouter,
                            query,
                            serviceSlug,
                            this,
                            -1
                        )
                    }
                }
                is ViewEffect.ShowAlert -> {
                    MessageDialogs.show(fragment.activityAsBase, value.alert)
                }
                is ViewEffect.OpenUrl -> {
                    val url = value.url
                    val intent = value.intent

                    (
                        if (
                            intent != null && intent.hasExtra("forceOpenFragment")
                        ) {
                            // getString with a default returns an empty string when the key holds
                            // null. So the navigation controller is called whenever extras exist,
                            // and the effect counts as handled either way.
                            val target = intent.extras?.getString("forceOpenFragment", "")
                            target?.let {
                                ServiceLocator.getInstance().getNavigationController().openForcedFragment(
                                    fragment.routerFragment,
                                    fragment.dialogRouter,
                                    it,
                                    intent
                                )
                            }

                            true
                        } else false
                    ).not().also {
                        if (it) {
                            fragment.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
