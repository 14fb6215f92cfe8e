package app.registration

import android.app.ProgressDialog
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.core.ServiceLocator
import app.core.ViewModelProviderFactory
import app.xml.XmlElementModel
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.accounts.databinding.RegistrationBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.w3c.dom.Element
import registration.RegistrationConfig
import resources.ResourceLookup
import validation.FormErrorDisplay

/**
 * The create-account dialog: the form's fields come from raw/registration_fields; a valid form is
 * sent by the presenter, and the dialog closes once the account exists.
 */
class CreateAccountFragment : BaseFragment<RegistrationBinding>() {
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val presenter: AccountRegistrationPresenter by viewModels { viewModelProvider }

    /** The form's field models, by view id. */
    @JvmField
    val elementModels = SparseArray<XmlElementModel>()

    @JvmField
    val formErrorDisplay = FormErrorDisplay()

    private var submitProgress: ProgressDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RegistrationBinding
        get() = RegistrationBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val locator = ServiceLocator.getInstance()
        val factory = AccountRegistrationPresenterFactory(
            javax.inject.Provider { locator.analyticsTracker },
            javax.inject.Provider { locator.appConfiguration },
            javax.inject.Provider { locator.generalInfo },
            javax.inject.Provider { locator.userSettings },
            javax.inject.Provider { locator.serviceManager }
        )
        viewModelProvider = ViewModelProviderFactory(mapOf<Class<*>, javax.inject.Provider<*>>(AccountRegistrationPresenter::class.java to factory))
    }

    override fun onViewBound(binding: RegistrationBinding) {
        val context = requireContext()
        val items = RegistrationConfig.loadConfigItems(R.raw.registration_fields)
        for (i in 0 until items.length) {
            val element = items.item(i) as Element
            elementModels.put(ResourceLookup.getIdentifier(context, "id", element.getAttribute("layout_id")), XmlElementModel(element))
        }
        binding.createAccountView.setListener(RegistrationSubmitHandler(this))
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.state.collect { screen ->
                when (screen) {
                    is ScreenKeys.Completed -> {
                        hideSubmitProgress()
                        dismiss()
                    }
                    is ScreenKeys.Failed -> {
                        hideSubmitProgress()
                        ServiceLocator.getInstance().getBillingProvider().createErrorDialog(
                            context, getString(R.string.error_dialog_title), screen.error.message
                        ).show()
                    }
                }
            }
        }
    }

    /** Shows the progress of the submission; cancelling it calls onCancel. */
    fun showProgressDialog(onCancel: ProgressDialogCallback, cancelable: Boolean) {
        hideSubmitProgress()
        submitProgress = ProgressDialog.show(requireContext(), null, null, true, cancelable, onCancel)
    }

    private fun hideSubmitProgress() {
        submitProgress?.dismiss()
        submitProgress = null
    }

    fun showKeyboard(show: Boolean, view: android.view.View?) {
        val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        if (show) {
            imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow((view ?: this.view)?.windowToken, 0)
        }
    }

    /** The arguments the form is opened with. */
    class CreateAccountArgs

    companion object {
        @JvmField
        val ARGS = CreateAccountArgs()
    }
}
