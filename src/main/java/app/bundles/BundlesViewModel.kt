package app.bundles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.g0_2
import app.billing.BillingRepository
import app.catalog3.TrialEligibilityLoader
import app.model.Resource
import app.navigation.NavigationEvent
import app.model.ServiceLookup
import app.model.ResourceManager
import app.profile.ProfileRepository
import app.resource.ResourceUtils
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle as CatalogBundle
import config.AppConfiguration
import config.UserSettings
import data.JsonFileReader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import subscriptions.BundleSubscriptionManager
import transitions.AccountAuthorizer

/**
 * The payment options of an issue: the service's bundles that the store gives a price for, then
 * the single issue (unless buying it alone is not allowed). Sign-in is offered where the app has
 * sign-in providers and the user is not signed in.
 */
class BundlesViewModel(
    val subscriptionManager: BundleSubscriptionManager,
    val resourceManager: ResourceManager,
    val accountAuthorizer: AccountAuthorizer,
    val authProviders: JsonFileReader,
    val profileRepository: ProfileRepository,
    val serviceManager: ServiceLookup,
    val trialEligibilityLoader: TrialEligibilityLoader,
    val appConfiguration: AppConfiguration,
    val billingRepository: BillingRepository,
    val userSettings: UserSettings
) : ViewModel() {

    /** What the payment screen was opened for. */
    data class Args(
        val getIssuesResult: GetIssuesResponse?,
        val cids: List<String>?,
        val notAllowBuyingSingleIssue: Boolean,
        val showSingleIssueAsLatest: Boolean
    )

    val disposables = CompositeDisposable()

    /** The options shown, as a resource of their list. */
    @JvmField val bundlesLiveData = g0_2<Resource<List<Any>>>()
    val paymentOptions: LiveData<Resource<List<Any>>> get() = bundlesLiveData

    /** True while the user's account is being read again. */
    val accountState = g0_2<Boolean>()
    val message = g0_2<String>()
    val signInAvailable = g0_2<Boolean>()
    val progress = g0_2<Boolean>()
    /** The loading view follows the options' state. */
    val loadingStatus: LiveData<Resource<List<Any>>> get() = bundlesLiveData

    var args: Args? = null
    var notAllowBuyingSingleIssue = false

    fun applyArguments(bundle: Bundle) {
        notAllowBuyingSingleIssue = bundle.getBoolean("not_allow_buying_single_issue", false)
    }

    fun initialize(args: Args) {
        this.args = args
        notAllowBuyingSingleIssue = notAllowBuyingSingleIssue || args.notAllowBuyingSingleIssue
        val service = serviceManager.getCurrentService()
        signInAvailable.value = appConfiguration.account.signInEnabled && authProviders.getEnabledProviders().isNotEmpty() &&
                (service == null || !service.isSignedIn())
        load()
    }

    fun retry() {
        load()
    }

    /** Set when the reader goes on from the payment options. */
    val continueEvent = g0_2<Boolean>()

    fun onContinue() {
        continueEvent.value = true
    }

    /** Where the page goes next (ObserverDispatcher kind 4): the sign-in asks to come back with its result. */
    val navigation = g0_2<NavigationEvent>()

    fun signIn(fragment: Fragment) {
        navigation.value = NavigationEvent.AccountAction(NavigationEvent.AccountActionType.AuthorizeAccount, null, SIGN_IN_REQUEST)
        // Handled once: the page's view made again on its way back finds no event to repeat.
        navigation.value = null
    }

    /** Back from sign-in or a purchase: the account is read again, then the options. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            accountState.value = true
            disposables.add(
                profileRepository.getProfile(serviceManager.getCurrentService(), true, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, _ ->
                        accountState.value = false
                        load()
                    }
            )
        }
    }

    fun load() {
        val state = Resource.Idle<List<Any>>(null, 3)
        bundlesLiveData.value = state
        val bundles: List<CatalogBundle> = ResourceUtils.getData(subscriptionManager.bundlesState.s()) ?: emptyList()
        val skus = bundles.mapNotNull { it.getSku() }
        disposables.add(
            billingRepository.getProductDetails(skus).observeOn(AndroidSchedulers.mainThread()).subscribe(
                BundleMerger(args?.getIssuesResult, bundles, this, emptyList<Any>(), Resource.Loaded<List<Any>>(null, false)),
                { error ->
                    val failed = Resource.Error<List<Any>>(error.message ?: "", true)
                    bundlesLiveData.value = failed
                    message.value = error.message
                }
            )
        )
    }

    /** The bundles first, then the other items, then the single issue where it can be bought. */
    fun combine(bundles: List<Any>, items: List<Any>, response: GetIssuesResponse?): List<Any> {
        val list = ArrayList<Any>(bundles)
        list.addAll(items)
        if (response != null && !notAllowBuyingSingleIssue && response.values["price-formatted"] != null) {
            list.add(response)
        }
        return list
    }

    companion object {
        /** The sign-in's request code, whose result reads the account and the options again. */
        const val SIGN_IN_REQUEST = 2003
    }

    override fun onCleared() {
        disposables.clear()
    }
}
