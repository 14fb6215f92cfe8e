// Stands in for the Braze (Appboy) SDK's in-app message manager, which no registry here serves:
// b is its page-finished handler of an HTML message; no message is ever shown.
package com.appboy.ui.inappmessage;

public class AppboyInAppMessageManager {
    public static void b(AppboyInAppMessageManager manager) {
    }
}
