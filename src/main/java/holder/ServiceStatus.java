package holder;

import services.GeneralInfoService;
import status.StatusMonitor;

/**
 * The general info service together with the monitor of its state.
 */
public final class ServiceStatus {
    public final GeneralInfoService generalInfoService;
    public final StatusMonitor statusMonitor;

    public ServiceStatus(GeneralInfoService generalInfoService, StatusMonitor statusMonitor) {
        this.generalInfoService = generalInfoService;
        this.statusMonitor = statusMonitor;
    }
}
