/*
 * Handles a failed notification option request from applyOption. The error goes to ot.a_2.a.d,
 * then a new ApplyOptionRetryRunnable for the same view model, option and value is handed to
 * mr.f_2.c, with the view model passed through m8.d_2.c1.
 */
package app.account2;

public final class OptionErrorConsumer implements nn.e {
    public final boolean enabled;
    public final SocialSettingsViewModel owner;
    public final SocialSettingsViewModel.Option option;

    public OptionErrorConsumer(SocialSettingsViewModel socialSettingsViewModel, SocialSettingsViewModel.Option option, boolean enabled) {
        this.owner = socialSettingsViewModel;
        this.option = option;
        this.enabled = enabled;
    }

    @Override // nn.e
    public final void accept(Object obj) {
        SocialSettingsViewModel socialSettingsViewModel = this.owner;
        SocialSettingsViewModel.Option option = this.option;
        boolean enabled = this.enabled;
        Throwable error = (Throwable) obj;
        ot.a_2.a.d(error);
        mr.f_2.c(m8.d_2.c1(socialSettingsViewModel), null, null, new ApplyOptionRetryRunnable(socialSettingsViewModel, option, enabled, null), 3);
    }
}
