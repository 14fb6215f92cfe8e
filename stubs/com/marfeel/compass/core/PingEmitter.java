// Stands in for the Marfeel Compass SDK's ping emitter, which no registry here serves: a process
// lifecycle observer whose job c parents the ping jobs; it emits nothing. e is the page it pings
// for, dropped when tracking stops.
package com.marfeel.compass.core;

import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.JobKt;
import mr.b1;

public final class PingEmitter implements LifecycleObserver {
    public final b1 c = new b1(JobKt.Job(null));
    public Object e;
}
