package app.routing

import app.core.ServiceLocator
import app.dispatch2.BaseActivity
import app.navigation.NavigationEvent
import app.reader.ReaderRequest

/** Opens what navigation events name, in the activity's main router. */
object NavigationUtils {

    @JvmStatic
    fun openPage(event: NavigationEvent.OpenPage, activity: BaseActivity) {
        ServiceLocator.getInstance().accounts.navigate(activity.router, event.args)
    }

    @JvmStatic
    fun openArticle(event: NavigationEvent.Navigate, activity: BaseActivity) {
        val accounts = ServiceLocator.getInstance().accounts
        accounts.open(activity.router, "article", accounts.buildArticleBundle(event.articleId, event.payload), -1)
    }

    /** Orders the issue and opens it; the request's listener hears how it went. */
    @JvmStatic
    fun openWithRequest(event: NavigationEvent.Request, request: ReaderRequest) {
        request.name = event.name
        request.date = event.date
        request.load()
    }
}
