package modules;

import app.model.ServiceLookup;
import config.Credentials;
import config.UserSettings;
import data.JsonFileReader;
import theme.Theme;

/**
 * Values handed into a graph from outside it.
 */
public final class AppDependencies {
    public final ServiceLookup serviceLookup;
    public final Credentials credentials;
    public final UserSettings userSettings;
    public final Theme theme;
    public final JsonFileReader jsonFileReader;

    public AppDependencies(ServiceLookup serviceLookup, Credentials credentials, UserSettings userSettings, Theme theme, JsonFileReader jsonFileReader) {
        this.serviceLookup = serviceLookup;
        this.credentials = credentials;
        this.userSettings = userSettings;
        this.theme = theme;
        this.jsonFileReader = jsonFileReader;
    }
}
