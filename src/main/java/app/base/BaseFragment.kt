package app.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evsanor.pressreader.android.core.RouterFragment
import io.reactivex.disposables.CompositeDisposable
import transitions.AccountAuthorizer

/**
 * A dialog fragment whose view is a view binding: bindingInflater makes it, onViewBound fills it.
 * Subscriptions end with the view.
 */
abstract class BaseFragment<B : ViewBinding> : DialogFragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    private var viewBinding: B? = null

    val binding: B
        get() = viewBinding!!

    val subscriptions = CompositeDisposable()

    // The request code the opener put in the arguments; -1 when nobody waits for a result.
    val requestCode: Int
        get() = arguments?.getInt("request_code", -1) ?: -1

    private var progressDialog: ProgressDialog? = null

    val routerFragment: RouterFragment?
        get() = AccountAuthorizer.findRouterFragment(activity)

    // The activity's dialog router, or its main router when it has none.
    val dialogRouter: RouterFragment?
        get() = AccountAuthorizer.routerFor(activity)

    // The fragment's arguments; a fragment opened without any has an empty bundle.
    val args: Bundle
        get() = arguments ?: Bundle()

    // Whether a swipe may close the screen.
    open val isSwipeEnabled: Boolean
        get() = true

    val isFinishing: Boolean
        get() = activity?.isFinishing ?: true

    open fun onViewBound(binding: B) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindingInflater(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound(binding)
    }

    override fun onDestroyView() {
        subscriptions.clear()
        hideProgressDialog()
        viewBinding = null
        super.onDestroyView()
    }

    fun findTargetFragment(): Fragment? = targetFragment

    // Removes the dialog at once, so it is gone when this returns.
    fun dismissNow() {
        parentFragmentManager.beginTransaction().remove(this).commitNow()
    }

    fun showProgressDialog(message: String? = null) {
        hideProgressDialog()
        progressDialog = ProgressDialog.show(requireContext(), null, message, true)
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
