package app.events;

import javax.inject.Provider;

import app.eventlog.EventLogViewModel;
import app.model.ServiceLookup;
import config.Credentials;
import data.JsonFileReader;

/**
 * Builds a new EventLogViewModel on each get() call.
 */
public final class EventModule implements Provider {
    public final Provider jsonFileReaderProvider;
    public final Provider serviceLookupProvider;
    public final Provider credentialsProvider;
    public final int kind;

    public EventModule(Provider jsonFileReaderProvider, Provider serviceLookupProvider, Provider credentialsProvider, int kind) {
        this.jsonFileReaderProvider = jsonFileReaderProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.credentialsProvider = credentialsProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new EventLogViewModel((JsonFileReader) jsonFileReaderProvider.get(), (ServiceLookup) serviceLookupProvider.get(), (Credentials) credentialsProvider.get());
    }
}
