package app.navigation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date

/** What a screen's view model asks the screen to do: show, open or confirm something. */
abstract class NavigationEvent {

    /** A short message to show. */
    class Message(val message: String) : NavigationEvent()

    /** The dialog router is wanted. */
    object RouterRequest : NavigationEvent()

    /** An account page to open, with its arguments and request code (-1: no result). */
    class AccountAction(val type: AccountActionType, val bundle: Bundle?, val requestCode: Int) : NavigationEvent()

    enum class AccountActionType {
        RegisterAccount,
        AuthorizeAccount,
        Confirmation
    }

    /** A page to open, named by its arguments. */
    class OpenPage(val args: Bundle) : NavigationEvent()

    /** An article to open. */
    class Navigate(val articleId: String, val payload: Any?) : NavigationEvent()

    /** An issue to order and open: the newspaper's name and the issue date. */
    class Request(val name: String, val date: Date) : NavigationEvent()

    /** Each value of source is posted to observable while the screen lives. */
    class Observe(val source: LiveData<Any?>, val observable: MutableLiveData<Any?>) : NavigationEvent()

    /** A question the user confirms; action runs on yes. */
    class Confirm(val title: String?, val message: String, val action: () -> Unit) : NavigationEvent()

    /** The screen closes with this result code. */
    class Result(val resultCode: Int) : NavigationEvent()
}
