// Stands in for the Braze (Appboy) SDK's com.appboy.IAppboyEndpointProvider: it gives the
// endpoint Braze sends to for the URI Braze would use.
package com.appboy;

import android.net.Uri;

public interface IAppboyEndpointProvider {
    Uri getApiEndpoint(Uri uri);
}
