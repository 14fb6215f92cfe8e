package com.appboy;

import app.issue.LoadRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable of the app: kind 2 reports the reader's issue as opened; kind 5 gives the articles that a load request holds, in its order.
 */
public final class j_2 implements Callable<Object> {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (kind == 2) {
            // The reader opened the issue in page view: the trackers hear of the replica screen.
            com.evsanor.pressreader.android.NewspaperView view = (com.evsanor.pressreader.android.NewspaperView) target;
            view.analytics.trackReplicaOpened(view, view.item);
            return view.item;
        }
        return new ArrayList<>(((LoadRequest) target).articles.values());
    }
}
