package resources

import app.model.Resource

/** The data of a resource, or null when it holds none. */
fun <T> Resource<T>.dataOrNull(): T? = data

/** Whether the resource is a failed load. */
fun Resource<*>.isError(): Boolean = this is Resource.Error<*>
