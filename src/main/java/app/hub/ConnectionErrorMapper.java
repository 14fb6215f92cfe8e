/*
 * Maps the hub resource. A result that holds hub content is returned as it is, and so is any
 * result while latestIssueMode is on and singleTitle is false. Otherwise an error becomes a
 * Resource.Error carrying the error_connection string, and every other state becomes an Idle
 * resource.
 */
package app.hub;

import androidx.arch.core.util.Function;

import com.evsanor.pdi.android.hc.R;

import data.HubData;

import extensions.ResourceUtils;

import app.model.Resource;

public final class ConnectionErrorMapper<I, O> implements Function {
    public final HubViewModel owner;

    @Override
    public final Object apply(Object obj) {
        Resource result = (Resource) obj;
        Resource mapped;
        HubViewModel hubViewModel = this.owner;
        // a hub with content passes through; otherwise an error becomes a connection error, anything else a loading state
        if ((!hubViewModel.latestIssueMode || hubViewModel.singleTitle == null || hubViewModel.singleTitle) && !(result instanceof Resource.Loaded ? !((HubData) ((Resource.Loaded) result).data).latestIssues.isEmpty() || !((HubData) ((Resource.Loaded) result).data).issuesByCid.isEmpty() || !((HubData) ((Resource.Loaded) result).data).newspapers.isEmpty() : false)) {
            if (ResourceUtils.isError(result)) {
                mapped = new Resource.Error(this.owner.resourcesManager.getString(R.string.error_connection), true, null, 12);
            } else {
                // A Loaded result whose latest issues, issues by cid and newspapers are all empty
                // also ends up here.
                mapped = new Resource.Idle(null, 3);
            }
            result = mapped;
        }
        return result;
    }

    public ConnectionErrorMapper(HubViewModel hubViewModel) {
        this.owner = hubViewModel;
    }
}
