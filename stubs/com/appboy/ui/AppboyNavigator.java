// Stands in for the Braze (Appboy) SDK's AppboyNavigator, which holds the navigator that opens
// message links; the Maven registry here doesn't serve that SDK.
package com.appboy.ui;

import com.appboy.IAppboyNavigator;

public class AppboyNavigator {
    private static IAppboyNavigator navigator;

    public static void setAppboyNavigator(IAppboyNavigator appboyNavigator) {
        navigator = appboyNavigator;
    }

    public static IAppboyNavigator getAppboyNavigator() {
        return navigator;
    }
}
