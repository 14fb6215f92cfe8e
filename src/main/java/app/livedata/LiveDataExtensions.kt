package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.catalog4.LiveDataObserver

/**
 * A live data of both values merged: on each change of either, merger gets this one's value and
 * other's value as they are then.
 */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, merger: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this, LiveDataObserver(result, merger, other))
    result.addSource(other) { value -> result.value = merger(this.value, value) }
    return result
}
