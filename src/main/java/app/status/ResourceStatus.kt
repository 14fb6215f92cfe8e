package app.status

import app.model.Resource
import com.evsanor.pressreader.android.view.LoadingStatusView

/** The state of a resource, read as properties; a null resource is none of them. */
val Resource<*>?.isLoading: Boolean
    get() = this is Resource.Loading<*>

val Resource<*>?.isLoaded: Boolean
    get() = this is Resource.Loaded<*>

val Resource<*>?.isError: Boolean
    get() = this is Resource.Error<*>

/** Shows this resource's state on the status view, with loadingText while it loads. */
fun Resource<*>.showStatus(view: LoadingStatusView, loadingText: String) {
    ResourceUtils.bindStatus(this, view, loadingText)
}
