// Stands in for the Braze (Appboy) SDK's UriAction, which no registry here serves: the link a
// content card opens.
package com.appboy.ui.actions;

import android.net.Uri;

public class UriAction {
    public final Uri uri;

    public UriAction(Uri uri) {
        this.uri = uri;
    }
}
