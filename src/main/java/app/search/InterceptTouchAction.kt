package app.search

import android.view.MotionEvent

/** A touch on the results puts the keyboard away. */
class InterceptTouchAction(private val fragment: SearchFragment) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            fragment.searchView?.hideKeyboard()
        }
    }
}
