package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine step after a failed option update: sends OptionFailed with the option and the value
 * that was asked for, so the screen can put its switch back.
 */
public final class ApplyOptionRetryRunnable implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final SocialSettingsViewModel owner;
    public final SocialSettingsViewModel.Option option;
    public final boolean enabled;

    public ApplyOptionRetryRunnable(SocialSettingsViewModel owner, SocialSettingsViewModel.Option option, boolean enabled, Continuation<?> continuation) {
        this.owner = owner;
        this.option = option;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return this.owner.eventSender.channel.send(new OptionFailed(this.option, this.enabled), continuation);
    }

    /** An update of option to enabled failed; the option keeps its old value. */
    public static final class OptionFailed {
        public final SocialSettingsViewModel.Option option;
        public final boolean enabled;

        public OptionFailed(SocialSettingsViewModel.Option option, boolean enabled) {
            this.option = option;
            this.enabled = enabled;
        }
    }
}
