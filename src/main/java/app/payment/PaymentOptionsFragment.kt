/*
 * Shows the payment options for bundles and drives them from a BundlesViewModel. onAttach fetches
 * the view model factory from the app component. onViewCreated binds the views, turns the fragment
 * arguments into Args, initializes the view model, and then observes its navigation, message,
 * option, sign-in, progress and loading streams, all tied to the view lifecycle. Clicks on close,
 * sign-in and retry go to the activity or the view model, and PaymentSession is reset whenever the
 * view is destroyed.
 */
package app.payment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fragments.BaseFragment
import app.bundles.BundlesViewModel
import app.bundles.StateReducer
import app.di2.AppComponent as AppComponentImpl
import app.di2.ComponentHolder
import app.livedata.combineWith
import app.offers.PaymentSession
import app.offers.ReaderRequest
import app.navigation.NavigationEvent
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.view.LoadingStatusView

class PaymentOptionsFragment : BaseFragment() {

    companion object {}

    /**
     * Set only in onAttach when a component exists; it must be set before viewModel is first read,
     * or reading viewModel throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    private var recyclerView: RecyclerView? = null
    private var loadingStatusView: LoadingStatusView? = null
    @JvmField
    var signInView: TextView? = null

    /**
     * Resolves to this fragment, so the view model lives in the fragment's own store.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    val viewModel: BundlesViewModel by createViewModelLazy(
        viewModelClass = BundlesViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = { viewModelProvider }
    )

    /**
     * Replaced by a new instance on every combined emission rather than updated.
     */
    private var adapter: ReaderRequest? = null

    /** Orders and opens the issues the view model asks for; made once, on the first request. */
    var readerRequest: app.reader.ReaderRequest? = null

    /** The requested issue was handled: the payment options close. */
    fun onRequestResult(request: NavigationEvent.Request) {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bundles_payment_options, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on after the base handling, so the view model sees every result this fragment
        // receives.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ComponentHolder.component()
        if (component != null) {
            // With no component, the factory stays unset.
            viewModelProvider = (component as AppComponentImpl).bundlesViewModelFactoryProvider.get()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs on every view teardown, so a recreated view starts with a reset session.
        PaymentSession.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signInView = view.findViewById(R.id.oem_bundles_payment_options_sign_in)
        loadingStatusView = view.findViewById(R.id.oem_bundles_payment_options_loading_status_view)
        recyclerView = view.findViewById<RecyclerView>(R.id.oem_bundles_payment_options_list)?.apply {
            layoutManager = LinearLayoutManager(view.context)
        }

        val closeView: View = view.findViewById(R.id.oem_bundles_payment_options_close)
        closeView.setOnClickListener {
            activity?.finish()
        }

        val loginView = signInView
        if (loginView != null) {
            loginView.setOnClickListener {
                viewModel.signIn(this)
            }
        }

        loadingStatusView?.button?.setOnClickListener {
            viewModel.retry()
        }

        // Without arguments an empty bundle is used, so the parcelable and the list below are null
        // and both flags are false.
        val args = arguments ?: Bundle()
        viewModel.applyArguments(args)

        // Built after applyArguments has seen the same bundle, and passed to initialize before any
        // observer is attached.
        val args2 = BundlesViewModel.Args(
            getIssuesResult = args.getParcelable<GetIssuesResponse>("get_issues_result"),
            cids = args.getStringArrayList("cids")?.toList(),
            notAllowBuyingSingleIssue = args.getBoolean("not_allow_buying_single_issue", false),
            showSingleIssueAsLatest = args.getBoolean("show_single_issue_as_latest")
        )

        viewModel.initialize(args2)
        viewModel.navigation.observe(viewLifecycleOwner, app.observers.ObserverDispatcher(this, 4))

        viewModel.message.observe(
            viewLifecycleOwner,
            Observer { message ->
                if (!message.isNullOrEmpty()) {
                    // Null or empty messages are ignored.
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        )

        // Rebuilds the list whenever either the options or the account state change
        viewModel.paymentOptions.combineWith(viewModel.accountState, StateReducer.INSTANCE::invoke)
            .observe(
                viewLifecycleOwner,
                Observer { options ->
                    adapter = ReaderRequest(options)
                    // The fresh adapter replaces the old one, so the list always shows the latest
                    // combined state.
                    recyclerView?.adapter = adapter
                }
            )

        viewModel.signInAvailable.observe(
            viewLifecycleOwner,
            Observer { isSignInAvailable ->
                signInView?.apply {
                    if (isSignInAvailable) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        )

        // Local to this view and captured by the progress observer; it holds the dialog currently
        // shown.
        var progressDialog: ProgressDialog? = null

        viewModel.progress.observe(
            viewLifecycleOwner,
            Observer { inProgress ->
                progressDialog?.dismiss()
                // The previous dialog is dismissed first, so at most one shows. Only an explicit
                // true shows a new one; null or false leave none.
                progressDialog = if (inProgress == true) {
                    ProgressDialog.show(requireContext(), null, null)
                } else {
                    null
                }
            }
        )

        viewModel.loadingStatus.observe(
            viewLifecycleOwner,
            Observer {
                // Mirrors each loading status; the status view's button was wired to retry above.
                loadingStatusView?.status = it
            }
        )
    }
}
