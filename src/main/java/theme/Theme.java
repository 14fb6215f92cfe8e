package theme;

import android.content.Context;

import app.model.ServiceLookup;
import config.Credentials;

/**
 * The active service's theme.
 */
public final class Theme {
    public final Context context;
    public final Credentials credentials;
    public final ServiceLookup serviceLookup;

    public Theme(Context context, Credentials credentials, ServiceLookup serviceLookup) {
        this.context = context;
        this.credentials = credentials;
        this.serviceLookup = serviceLookup;
    }
}
