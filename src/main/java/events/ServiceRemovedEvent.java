package events;

/** Posted when a service (by its id) has been removed from the account. */
public final class ServiceRemovedEvent {
    public final long serviceId;

    public ServiceRemovedEvent(long serviceId) {
        this.serviceId = serviceId;
    }
}
