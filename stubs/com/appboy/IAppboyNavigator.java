// Stands in for the Braze (Appboy) SDK's navigator interface; the Maven registry here doesn't serve
// that SDK.
package com.appboy;

import android.content.Context;
import android.net.Uri;

public interface IAppboyNavigator {
    void gotoUri(Context context, Uri uri);
}
