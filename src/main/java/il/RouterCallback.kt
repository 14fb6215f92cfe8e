package il

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Listens to a router's pages: onFragmentAttached is told of every page attached to it. */
class RouterCallback : FragmentManager.FragmentLifecycleCallbacks() {
    var onFragmentAttached: ((FragmentManager, Fragment, Context) -> Unit)? = null

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        onFragmentAttached?.invoke(fm, f, context)
    }
}
