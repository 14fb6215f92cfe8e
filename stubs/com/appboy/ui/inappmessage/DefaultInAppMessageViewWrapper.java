// Stands in for the Braze (Appboy) SDK's in-app message view wrapper, which no registry here
// serves: the static members are the wrapper's click and insets handlers under their obfuscated
// names. No in-app message is ever shown, so there is nothing to close or lay out.
package com.appboy.ui.inappmessage;

import android.view.View;

import p0.p0_2;

public class DefaultInAppMessageViewWrapper {
    /** The message body was clicked. */
    public static void a(DefaultInAppMessageViewWrapper wrapper, View view) {
    }

    /** Closes the message shown, if any. */
    public static void b() {
    }

    /** The close button was clicked. */
    public static void d(DefaultInAppMessageViewWrapper wrapper, View view) {
    }

    /** Applies the window insets to the message view; they pass through unchanged. */
    public static p0_2 e(View messageView, View view, p0_2 insets) {
        return insets;
    }
}
