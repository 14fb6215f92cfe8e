package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands each value of source to block while this owner lives. */
fun <T> LifecycleOwner.observeEvent(source: LiveData<T>, block: (T) -> Unit) {
    source.observe(this, Observer { block(it) })
}
