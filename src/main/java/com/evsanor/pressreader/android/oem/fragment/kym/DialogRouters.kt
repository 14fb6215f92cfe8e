package com.evsanor.pressreader.android.oem.fragment.kym

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.evsanor.pressreader.android.core.RouterFragment

/**
 * The dialog router of the activity that this context belongs to; for an activity without one, its
 * first fragment that is a RouterFragment, or null when there is none.
 */
fun Context.createDialogRouter(): RouterFragment? {
    var context: Context? = this
    while (context is ContextWrapper && context !is FragmentActivity) {
        context = context.baseContext
    }
    val activity = context as? FragmentActivity ?: return null
    (activity as? app.dispatch2.BaseActivity)?.dialogRouter?.let { return it }
    return activity.supportFragmentManager.fragments.firstOrNull { it is RouterFragment } as RouterFragment?
}
