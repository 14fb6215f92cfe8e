package listeners;

import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;

import io.reactivex.functions.Consumer;

/**
 * Told of each connectivity change. Kind 3: when the device is back online, the KYM events queued
 * offline are sent.
 */
public final class ErrorConsumer implements Consumer<Boolean> {
    public final Object target;
    public final int kind;

    public ErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean online) {
        if (kind == 3 && online) {
            KymAnalyticsDataService service = (KymAnalyticsDataService) target;
            for (String payload : service.getOfflineStore().takePayloads("KymAnalytics")) {
                service.sendOnline(payload);
            }
        }
    }
}
