package com.appboy;

import app.model.Resource;
import subscription.SubscriptionRepository;

/**
 * A Runnable of the app, run on the main thread: d marks the subscription sync as running, keeping
 * the records known so far.
 */
public final class h_2 implements Runnable {
    public static final h_2 d = new h_2(0);

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        SubscriptionRepository.syncResult.c(Resource.copy(SubscriptionRepository.syncResult.s(), null, false, 3, null));
    }
}
