/*
 * Turns the hub resource into a Boolean empty flag through withData. The flag is true only when
 * latestIssueMode is off and the resource is Loaded with no latest issues, no issues by cid and no
 * newspapers, so loading, error and latest-issue states always report false.
 */
package app.hub;

import androidx.arch.core.util.Function;

import data.HubData;

import app.model.Resource;

public final class EmptyStateMapper<I, O> implements Function {
    public final HubViewModel owner;

    @Override
    public final Object apply(Object obj) {
        Resource hub = (Resource) obj;
        boolean latest = owner.latestIssueMode;
        boolean hubIsEmpty = false;
        if (!latest && (hub instanceof Resource.Loaded)) {
            HubData data = (HubData) ((Resource.Loaded) hub).data;
            if (data.latestIssues.isEmpty() && data.issuesByCid.isEmpty() && data.newspapers.isEmpty()) {
                hubIsEmpty = true;
            }
        }
        return hub.withData(Boolean.valueOf(hubIsEmpty));
    }

    public EmptyStateMapper(HubViewModel hubViewModel) {
        this.owner = hubViewModel;
    }
}
