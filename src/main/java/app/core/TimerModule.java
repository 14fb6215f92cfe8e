package app.core;

import service.ServiceMapper;

/**
 * Module of ServiceLocator that provides the one ServiceMapper.
 */
public final class TimerModule {
    public final javax.inject.Provider<ServiceMapper> timerProvider = vm.b_2.b(ServiceMapper::new);
}
