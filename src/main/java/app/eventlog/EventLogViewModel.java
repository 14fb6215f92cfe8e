package app.eventlog;

import androidx.lifecycle.ViewModel;
import app.model.ServiceLookup;
import config.Credentials;
import data.JsonFileReader;

/**
 * View model of the event log screen.
 */
public final class EventLogViewModel extends ViewModel {
    public final JsonFileReader jsonFileReader;
    public final ServiceLookup serviceLookup;
    public final Credentials credentials;

    public EventLogViewModel(JsonFileReader jsonFileReader, ServiceLookup serviceLookup, Credentials credentials) {
        this.jsonFileReader = jsonFileReader;
        this.serviceLookup = serviceLookup;
        this.credentials = credentials;
    }
}
