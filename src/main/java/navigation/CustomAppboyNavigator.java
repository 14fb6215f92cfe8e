package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appboy.IAppboyNavigator;

/**
 * Opens the links of Braze (Appboy) messages with the app that handles them.
 */
public class CustomAppboyNavigator implements IAppboyNavigator {

    @Override
    public void gotoUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
