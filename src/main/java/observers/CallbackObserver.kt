package observers

import io.reactivex.observers.DisposableSingleObserver

/** A single's result goes to resolve, its error to reject. */
class CallbackObserver<T : Any>(
    val resolve: (T) -> Unit,
    val reject: (Throwable) -> Unit
) : DisposableSingleObserver<T>() {
    override fun onSuccess(value: T) {
        resolve(value)
    }

    override fun onError(error: Throwable) {
        reject(error)
    }
}
