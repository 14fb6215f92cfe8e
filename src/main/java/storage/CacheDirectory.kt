package storage

import app.core.ServiceLocator
import java.io.File

/**
 * The directory of this name in the app's cache directory, made if it doesn't exist yet.
 */
fun String.toCacheDirectory(): File {
    val directory = File(ServiceLocator.getInstance().appContext.cacheDir, this)
    directory.mkdirs()
    return directory
}
