package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A screen fragment whose view is a view binding: getViewBindingInflater makes it, bindState
 * fills it.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    private var viewBinding: B? = null

    val binding: B
        get() = viewBinding!!

    /** The fragment that opened this one for a result, when it is a BaseFragment. */
    val targetBaseFragment: BaseFragment<*>?
        get() = targetFragment as? BaseFragment<*>

    abstract fun getViewBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, B>

    abstract fun bindState(viewBinding: B)

    /** Whether the screen shows the app's toolbar above it. */
    open fun getUsesToolbar(): Boolean = false

    open fun isFinishing(): Boolean = activity?.isFinishing ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = getViewBindingInflater().invoke(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindState(binding)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
