package holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes each CONNECTIVITY_CHANGE on to Connectivity.subject.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Connectivity.subject.onNext(Connectivity.isOnline());
    }
}
