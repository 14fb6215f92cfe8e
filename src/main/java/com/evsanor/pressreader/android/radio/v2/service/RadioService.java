package com.evsanor.pressreader.android.radio.v2.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service that plays radio; RadioServiceConnection binds to it.
 */
public class RadioService extends Service {
    public final IBinder binder = new android.os.Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
