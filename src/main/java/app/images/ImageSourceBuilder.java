package app.images;

import app.catalog.CountryInfo;
import app.core.ServiceLocator;
import com.evsanor.pdi.android.hc.R;
import jn.u_2;
import ui.dismiss.ResponseMappingFunction;

/**
 * Builds image URLs on the server's image root.
 */
public final class ImageSourceBuilder {
    /** The country's flag, sized for the screen density. */
    public u_2<String> build(CountryInfo country) {
        return u_2.s(ServiceLocator.getInstance().appContext.getString(R.string.server_path) + "/").t(new ResponseMappingFunction(this, country, 1));
    }
}
