/*
 * Asks the server whether the account may start a trial, through a GET to
 * subscriptions/trial/eligibility. getEligibility looks up the current service from the
 * ServiceLookup on each call, so a change of current service takes effect on the next request.
 * fetchEligibility accepts an explicit service.
 */
package app.catalog3;

import app.catalog.ServiceResponseMapper;
import app.model.ServiceLookup;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

public final class TrialEligibilityLoader {
    public final ServiceLookup serviceManager;

    public TrialEligibilityLoader(ServiceLookup serviceManager) {
        this.serviceManager = serviceManager;
    }

    public final jn.u_2<TrialEligibilityResponse> getEligibility() {
        return fetchEligibility(serviceManager.getCurrentService());
    }

    public final jn.u_2<TrialEligibilityResponse> fetchEligibility(Service service) {
        // The response is mapped by ServiceResponseMapper built with 4, and a new default
        // TrialEligibilityResponse is passed to x.
        return new RestRequest(service, "subscriptions/trial/eligibility")
                .get()
                .t(new ServiceResponseMapper(service, 4))
                .x(new TrialEligibilityResponse());
    }
}
