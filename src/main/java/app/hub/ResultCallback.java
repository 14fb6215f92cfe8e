/*
 * Callback for the combined latest-issues request made by HubResultConsumer: it hands each
 * resource it receives to HubViewModel.publishHubResult and returns Unit.
 */
package app.hub;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.model.Resource;

import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda implements Function1 {
    public final HubViewModel owner;

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        owner.publishHubResult(it);
        return Unit.INSTANCE;
    }

    public ResultCallback(HubViewModel hubViewModel) {
        super(1);
        this.owner = hubViewModel;
    }
}
