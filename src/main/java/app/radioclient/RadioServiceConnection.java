package app.radioclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the radio service named by componentName; binder is set while it is bound.
 */
public final class RadioServiceConnection implements ServiceConnection {
    public final Context context;
    public final ComponentName componentName;
    public IBinder binder;

    public RadioServiceConnection(Context context, ComponentName componentName) {
        this.context = context;
        this.componentName = componentName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
    }
}
