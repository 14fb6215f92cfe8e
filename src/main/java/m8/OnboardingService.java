package m8;

import ph.FlowStatus;

/** Sends the onboarding flow's status. */
public class OnboardingService {
    /** Sends the status; the single gives it back once sent. */
    public static jn.Single<FlowStatus> sendStatus(OnboardingService service, FlowStatus status) {
        return jn.u_2.s(status);
    }
}
