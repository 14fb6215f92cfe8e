package com.appboy.ui.inappmessage;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * FIRST runs the kind 0 branch. SECOND, and any other kind, takes the default branch, which only
 * reads a static field.
 */
public final class InAppTask implements Runnable {
    public static final InAppTask FIRST = new InAppTask(0);
    public static final InAppTask SECOND = new InAppTask(1);
    public final int kind;

    public InAppTask(int k) {
        this.kind = k;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultInAppMessageViewWrapper.b();
                return;
            default:
                // AlarmManagerSchedulerBroadcastReceiver.a: a synthetic field of the shrunk library, always 0;
                // the library as published has no such field.
                int i = 0;
                return;
        }
    }
}
