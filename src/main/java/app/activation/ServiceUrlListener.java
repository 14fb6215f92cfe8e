/*
 * Serves as a SAX end-text callback whose two constructors fix the branch. The map form records
 * each non-empty element text as a key, with a display name taken from the shared holder. The
 * service form turns the element text into a license URL built from client settings, the service's
 * activation number and a thumbnail width, and appends it to the LibraryItem held in the holder.
 */
package app.activation;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.common.StringListUtils;
import app.core.ServiceLocator;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import app.model.ResultHolder;
import app.device.DeviceUtils;

public final class ServiceUrlListener implements EndTextElementListener {
    public final Object target;
    public final ResultHolder holder;
    public final int kind;

    /**
     * The holder's value at the moment each element ends is used as the display name, so it must
     * be set before the text element closes or be left empty.
     */
    public ServiceUrlListener(HashMap target, ResultHolder holder) {
        this.kind = 0;
        this.target = target;
        this.holder = holder;
    }

    public ServiceUrlListener(ResultHolder resultHolder, Service service) {
        this.kind = 1;
        this.holder = resultHolder;
        this.target = service;
    }

    @Override
    public final void end(String body) {
        Object obj = this.target;
        ResultHolder resultHolder = this.holder;
        switch (this.kind) {
            case 0:
                // Maps the element text to the display name, or to itself when no display name is set
                if (!TextUtils.isEmpty(body)) {
                    ((HashMap) obj).put(body, TextUtils.isEmpty((CharSequence) resultHolder.value) ? body : (String) resultHolder.value);
                    return;
                }
                return;
            default:
                // Read but not used
                ReentrantReadWriteLock lock = MyLibraryCatalog.lock;
                // Without a LibraryItem in the holder, the text is ignored and no URL is built.
                if (resultHolder.value != null) {
                    Locale locale = Locale.US;
                    int i = 768;
                    Object[] args = new Object[6];
                    args[0] = body;
                    args[1] = ServiceLocator.getInstance().preferences.clientVersion;
                    args[2] = ((Service) obj).activationNumber;
                    args[3] = Integer.valueOf(ServiceLocator.getInstance().preferences.getClientNumber());
                    args[4] = Integer.valueOf(i);
                    // The width is the slider image height in pixels divided by the display
                    // density, truncated to an int, then passed through scaledWidth.
                    args[5] = Integer.valueOf(StringListUtils.scaledWidth((int) (ServiceLocator.getInstance().appContext.getResources().getDimensionPixelOffset(R.dimen.slider_item_image_height) / DeviceUtils.density)));
                    // The element text must already contain a query string, because the format
                    // appends further parameters starting with an ampersand.
                    String url = String.format(locale, "%s&clientVer=%s&activationNumber=%s&ClientNumber=%d&ClientAddress=00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00&thumbnailWidth=%d&optionalParameters=true||%s|1&statistics=", args);
                    LibraryItem li = (LibraryItem) resultHolder.value;
                    li.licenseUrls.add(url);
                    return;
                }
                return;
        }
    }
}
