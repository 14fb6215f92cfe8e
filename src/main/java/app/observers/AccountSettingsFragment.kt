package app.observers

import accountsettings.AccountSettingsViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.content.DialogInterface
import account.DownloadActivity
import account.DownloadDialogClickListener
import account.LibraryDialogClickListener
import app.dispatch2.MultiActionClickListener
import app.dispatch2.MultiFieldClickListener
import viewmodels.SubscriptionViewModel
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.account2.SocialSettingsFragment
import app.profile.ProfileRepository
import app.profile.ProfileViewModel
import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView
import com.evsanor.pressreader.android.accounts.settings.view.EditPersonalInfoView
import app.core.ServiceLocator
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.accounts.databinding.FragmentAccountSettingsBinding
import com.evsanor.pressreader.android.accounts.payment.view.SettingsBlockView
import com.evsanor.pressreader.android.accounts.payment.view.SettingsPropertyView
import com.evsanor.pressreader.android.accounts.payment.view.SettingsSwitchView
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.core.Service
import config.AppConfiguration
import transitions.AccountAuthorizer
import java.text.DateFormat
import java.util.Date

/**
 * The account settings screen: the sign-in block, and the account's subscriptions, each as a block
 * of rows. The observers in this package fill it from its view model.
 */
class AccountSettingsFragment : DownloadActivity<FragmentAccountSettingsBinding>(), AccountSettingsViewModel.ClickTracker, AccountSettingsViewModel.ServiceNavigator {

    lateinit var viewModel: AccountSettingsViewModel

    /** The account's service as it changes: a sign-in, or the device's own account after a sign-out. */
    lateinit var profileViewModel: ProfileViewModel

    /** The account's subscription and bought bundles, and its titles' auto-deliveries. */
    lateinit var subscriptionViewModel: SubscriptionViewModel

    /** The auto-download switches of the subscription blocks, by cid. */
    @JvmField
    val switchViews = LinkedHashMap<String, SettingsSwitchView>()

    val config: AppConfiguration = ServiceLocator.getInstance().appConfiguration

    val pageController: AccountAuthorizer = AccountAuthorizer.INSTANCE

    /** Whether the account screen opened from here starts at sign-up. */
    var showSignUp = false

    /** The router that shows this screen. */
    val childRouterFragment: RouterFragment
        get() = parentFragment as RouterFragment

    /** The activity's main router. */
    val routerFragment: RouterFragment?
        get() = AccountAuthorizer.findRouterFragment(activity)

    fun getService(): Service? = viewModel.service

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AccountSettingsViewModel(ServiceLocator.getInstance().configuration, this, this)
        viewModel.service = ServiceLocator.getInstance().serviceManager.currentService
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        subscriptionViewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
    }

    override fun getViewBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAccountSettingsBinding> =
        FragmentAccountSettingsBinding::inflate

    /**
     * The sign-in block shows while the account's service isn't signed in; the personal info and change password
     * buttons, the news and promo switches and delete account once it is. The service's rows (open, manage,
     * refresh, reload the offline store) and its subscriptions show for any service. Each follows the service
     * that a sign-in or a sign-out ends with.
     */
    override fun bindState(viewBinding: FragmentAccountSettingsBinding) {
        profileViewModel.guestState.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        subscriptionViewModel.subscriptions.observe(viewLifecycleOwner, ObserverDispatcher2(this, 0))
        subscriptionViewModel.autoDeliveries.observe(viewLifecycleOwner, SwitchObserver(this, 0))
        profileViewModel.actions.observe(viewLifecycleOwner) { bindService(viewBinding.root, profileViewModel.service) }
    }

    fun bindService(view: View, current: Service?) {
        viewModel.service = current
        val service = current ?: return
        view.findViewById<View>(R.id.account_rows).visibility = View.VISIBLE
        view.findViewById<View>(R.id.open_service_button).setOnClickListener(ViewClickListener(this, 0))
        view.findViewById<View>(R.id.manage_account_button).setOnClickListener(com.appboy.ui.inappmessage.InAppMessageClickListener(this, 12))
        view.findViewById<View>(R.id.refresh_account_button).setOnClickListener {
            confirm(R.string.refresh_account_confirm, MultiFieldClickListener(this, requireActivity(), service, 2))
        }
        view.findViewById<View>(R.id.reload_store_button).setOnClickListener {
            confirm(R.string.reload_store_confirm, DownloadDialogClickListener(this, requireActivity(), service, 0))
        }
        subscriptionViewModel.load(service, viewModel)
        val signedIn = service.isSignedIn
        // The switches' view model reads the service once: a page refreshed for the same service keeps them.
        val social = childFragmentManager.findFragmentById(R.id.social_settings_container) as SocialSettingsFragment?
        if (signedIn && social?.viewModel?.service !== service) {
            childFragmentManager.beginTransaction().replace(R.id.social_settings_container, SocialSettingsFragment()).commit()
        }
        val shown = if (signedIn) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.social_settings_container).visibility = shown
        view.findViewById<View>(R.id.personal_info_button).apply {
            visibility = shown
            setOnClickListener { editPersonalInfo() }
        }
        view.findViewById<View>(R.id.change_password_button).apply {
            visibility = shown
            setOnClickListener { changePassword() }
        }
        view.findViewById<View>(R.id.delete_account_button).apply {
            visibility = shown
            setOnClickListener { confirm(R.string.delete_account_confirm, LibraryDialogClickListener(this@AccountSettingsFragment, requireActivity(), service, 0)) }
        }
    }

    /** Asks before a request on the account: Yes runs the listener's request, No only closes (MultiActionClickListener 1). */
    fun confirm(message: Int, onYes: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(R.string.btn_yes, onYes)
            .setNegativeButton(R.string.btn_no, MultiActionClickListener(this, 1))
            .show()
    }

    /** The account's e-mail and nickname in a dialog; Save sends the e-mail and closes it once stored. */
    fun editPersonalInfo() {
        val form = EditPersonalInfoView(requireContext(), null)
        form.setService(viewModel.service!!.id)
        form.initViews(ProfileRepository())
        val dialog = AlertDialog.Builder(requireContext()).setView(form).setPositiveButton(R.string.btn_save, null).show()
        form.setListener { dialog.dismiss() }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { form.saveChanges() }
    }

    /** The current and the new password in a dialog; Save sends them and closes it once the backend took them. */
    fun changePassword() {
        val form = ChangePasswordView(requireContext())
        form.initViews(viewModel.service!!)
        val dialog = AlertDialog.Builder(requireContext()).setView(form).setPositiveButton(R.string.btn_save, null).show()
        form.setListener(object : ChangePasswordView.ChangePasswordListener {
            override fun onPasswordChanged() = dialog.dismiss()
            override fun close() = dialog.dismiss()
        })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { form.submit() }
    }

    override fun onDestroyView() {
        disposables.d()
        super.onDestroyView()
    }

    fun signIn() {
        ServiceLocator.getInstance().accounts.showLogin(requireActivity())
    }

    override fun trackClick() {
        ServiceLocator.getInstance().analyticsTracker.onAccountOpened()
    }

    /** Opens the service's own site in the browser. */
    override fun openService(service: Service) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(service.url)))
    }

    fun setSwitchChecked(switch: SwitchCompat, checked: Boolean) {
        switch.isChecked = checked
    }

    fun bindSwitch(switch: SwitchCompat, checked: Boolean) {
        setSwitchChecked(switch, checked)
    }

    /** A row naming a product, with its label (such as the trial label) as value. */
    fun createProductRow(name: String, value: String?, context: Context): View {
        val row = SettingsPropertyView(context)
        row.name.text = name
        row.value.text = value
        return row
    }

    /** The renewal date, or the expiry date when it does not renew. */
    fun createDateRow(date: Date, renews: Boolean, context: Context): View {
        val row = SettingsPropertyView(context)
        row.name.setText(if (renews) R.string.subscription_renews_on else R.string.subscription_expires_on)
        row.value.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        return row
    }

    /** "Trial" for a trial; nothing otherwise. */
    fun trialLabel(isTrial: Boolean, showRenewalDate: Boolean): String? =
        if (isTrial) getString(R.string.subscription_trial) else null

    fun decorateBlock(block: SettingsBlockView) {
        block.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Text from the server, shown as it is. */
    fun localize(text: String): String = text
}
