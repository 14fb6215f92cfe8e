package uk;

/** What the onboarding flow ended with, as a FlowStatus value. */
public class OnboardingResult {
    public final int status;

    public OnboardingResult(int status) {
        this.status = status;
    }
}
