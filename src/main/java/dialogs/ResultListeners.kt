package dialogs

import androidx.fragment.app.FragmentResultListener
import com.evsanor.pressreader.android.core.RouterFragment

/** Listens for the result that a page opened in this router sets under key. */
fun RouterFragment.setResultListener(key: String, listener: FragmentResultListener) {
    childFragmentManager.setFragmentResultListener(key, this, listener)
}
