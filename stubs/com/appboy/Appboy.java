// Stands in for the Braze (Appboy) SDK's com.appboy.Appboy, which no registry here serves: one
// instance per process, taken with getInstance(context).
package com.appboy;

import android.content.Context;

public class Appboy {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    /** Braze's endpoint for uri on the custom server host: the same path and query on that host. */
    public static android.net.Uri a(String host, android.net.Uri uri) {
        return uri.buildUpon().encodedAuthority(host).build();
    }
}
