package app.model;

import java.util.Objects;

import javax.inject.Provider;

import app.core.ContextHolder;
import holder.ServiceStatus;
import services.GeneralInfoService;
import status.StatusMonitor;

/**
 * Builds a new ServiceStatus on each get() call from the general info service and the status
 * monitor that its two providers give.
 */
public final class SessionModule implements Provider {
    public final ContextHolder module;
    public final Provider generalInfoServiceProvider;
    public final Provider statusMonitorProvider;

    public SessionModule(ContextHolder module, Provider generalInfoServiceProvider, Provider statusMonitorProvider) {
        this.module = module;
        this.generalInfoServiceProvider = generalInfoServiceProvider;
        this.statusMonitorProvider = statusMonitorProvider;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new ServiceStatus((GeneralInfoService) generalInfoServiceProvider.get(), (StatusMonitor) statusMonitorProvider.get());
    }
}
