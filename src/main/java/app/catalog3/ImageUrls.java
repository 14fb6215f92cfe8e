/*
 * Resolves image addresses for a service: the images folder, the logo inside that folder, the
 * image server named by the client configuration, and the thumbnail host. The images-folder and
 * thumbnail lookups each wrap a callable, are given a fixed default address or host list, and are
 * cached through RequestCache. Their cache key is the service key followed by a fixed suffix.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ListMapper;
import com.evsanor.pressreader.android.core.net.RestRequest;
import app.rx.RequestCache;

import java.util.List;

public final class ImageUrls {
    public static final ImageUrls INSTANCE = null;
    /**
     * Starts as an empty string; getUrlPattern passes each image server address it reads to this
     * subject.
     */
    public static final ho.a_2<String> imagesUrlSubject = ho.a_2.r("");
    /**
     * A single-entry host list, handed to getThumbnailUrl's chain.
     */
    public static final List<String> thumbnailHosts = ms.a_2.T("https://cdn-img.newsapp.example/viewer/docserver/getimage.aspx");

    public static final jn.u_2<String> getImagesUrl(Service service) {
        // The cache key is the service key followed by '/getImagesUrls'. A null service gives the
        // key 'null/getImagesUrls', while ImagesUrlTask itself throws for a null service.
        return jn.u_2.r(new ImagesUrlTask(service, 0)).E(go.a_2.c)
                .x("https://cdn-res.newsapp.example/res/en-us/g3/t259784075/images/")
                .g(RequestCache.cached(new StringBuilder().append(service != null ? service.getKey() : null).append("/getImagesUrls")
                .toString()));
    }

    /** The service's logo: the "logo.png" image under the service's images URL. */
    public static final jn.u_2<String> getLogoUrl(Service service) {
        // The name is appended with no separator, so the base must end in '/'. For example, the
        // base 'x/images/' gives 'x/images/logo.png'.
        return getImagesUrl(service).t(base -> base + "logo.png");
    }

    /**
     * The image server's address from the service's client configuration (NewspaperFunction 1), which image addresses
     * start with from then on (imagesUrlSubject).
     */
    public static final jn.u_2<String> getUrlPattern(Service service) {
        return getClientConfig().t(json -> ((app.model.ClientConfig) new NewspaperFunction(service, 1).apply(json)).imageServerUrl)
                .m(url -> imagesUrlSubject.c(url));
    }

    public static final jn.u_2<String> getThumbnailUrl(Service service) {
        // ListMapper.FIRST_ITEM is applied last to reduce the host list to one value. The cache
        // key ends in '/getThumbnailUrls'.
        return jn.u_2.r(new BundleFetcher(service, 1)).E(go.a_2.c).x(thumbnailHosts)
                .g(RequestCache.cached(new StringBuilder().append(service != null ? service.getKey() : null).append("/getThumbnailUrls")
                .toString())).t(ListMapper.FIRST_ITEM);
    }

    public static final jn.u_2<JsonElement> getClientConfig() {
        // Takes no service: the request uses the value of b_2.c() and is cached under the fixed
        // key 'v1/clientconfig', so every caller shares one entry.
        return new RestRequest(android.support.v4.media.b_2.c(), "v1/clientconfig").get()
                .g(RequestCache.cached("v1/clientconfig"));
    }
}
