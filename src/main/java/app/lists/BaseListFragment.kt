package app.lists

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.ProgressDialogCallback

/** A list page that keeps the saved state of its view while it prepares its work. */
abstract class BaseListFragment : Fragment() {
    /** The view state saved last; null when cleared. */
    var savedState: SparseArray<Parcelable>? = null

    /** Called before the page's work starts. */
    abstract fun onPrepare(callback: ProgressDialogCallback)

    fun clearState() {
        savedState = null
    }

    fun onSaveState(view: View) {
        val state = SparseArray<Parcelable>()
        view.saveHierarchyState(state)
        savedState = state
    }
}
