/*
 * Loads service base URLs from the get-base-urls request and saves any service whose base URL
 * changed, falling back to an XML file bundled in the app assets. fetchBaseUrl parses one response
 * into a registry that exists only for that call, while loadBaseUrls fills the shared
 * ServiceUrls.REGISTRY. Both rely on bindBaseUrlParser, which attaches SAX listeners so that each
 * service element selects a registry entry by name and each nested url element is handled along
 * with it.
 */
package app.catalog3;

import android.content.Context;
import android.sax.Element;
import android.sax.RootElement;
import android.text.TextUtils;
import android.util.Xml;

import com.evsanor.pressreader.android.core.Service;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activation.IndexedListListener;
import app.core.ServiceLocator;
import streams.Digest;
import app.model.NetworkUtils;
import app.model.Reachability;
import app.model.ResultHolder;
import services.ServiceUrls;
import storage.LocalDatabase;

public final class BaseUrlLoader {
   /**
    * Sends get-base-urls to the given service without auth and returns the URL held by the local
    * BaseUrlService entry once the response is parsed. Request failures propagate to the caller as
    * exceptions.
    */
   public static String fetchBaseUrl(Service service) throws Exception {
      ServiceUrls baseUrls = new ServiceUrls.BaseUrlService();
      HashMap<String, ServiceUrls> registry = new HashMap<>();
      registry.put(baseUrls.name, baseUrls);
      ServiceRequest request = new ServiceRequest("get-base-urls", false);
      request.sendAuth = false;
      // Binding must happen before the send, because the URL is read as soon as the send returns.
      bindBaseUrlParser(registry, request.responseElement);
      request.sendWithDefaultTimeouts(service, null);
      return baseUrls.getUrl();
   }

   /**
    * When online and offlineOnly is false, asks each service in turn and returns true as soon as
    * one answers without throwing. If no service succeeds, or none is asked, the bundled asset is
    * parsed into the registry. After that, the last failure is rethrown wrapped in a
    * RuntimeException, or false is returned if nothing failed.
    */
   public static boolean loadBaseUrls(Context context, boolean offlineOnly) {
      InputStream stream = null;
      Throwable error = null;
      if (!offlineOnly && NetworkUtils.isNetworkAvailable()) {
         List services = ServiceLocator.getInstance().getStatusProvider().getServices(true);
         // The cast requires getServices to return an ArrayList. An empty status list is replaced
         // by a copy of the service manager's services, which are registered along with the
         // default service.
         if (((ArrayList)services).isEmpty()) {
            Reachability statusProvider = ServiceLocator.getInstance().getStatusProvider();
            services = new ArrayList<>(ServiceLocator.getInstance().getServiceManager().getServices());
            statusProvider.setServices(services, ServiceLocator.getInstance().getServiceManager().getDefaultService());
         }

         for (Service service : (List<Service>)services) {
            try {
               ServiceRequest request = new ServiceRequest("get-base-urls", false);
               request.sendAuth = false;
               // Each matched entry in the shared REGISTRY has its url list cleared and refilled
               // while this response is parsed.
               bindBaseUrlParser(ServiceUrls.REGISTRY, request.responseElement);
               request.sendWithDefaultTimeouts(service, null);
               ServiceUrls baseUrls = ServiceUrls.BASE_URL_SERVICE;
               String baseUrl;
               if (baseUrls == null) {
                  baseUrl = null;
               } else {
                  baseUrl = baseUrls.getUrl();
               }

               // The database is written only when the new URL is non-empty and differs from the
               // stored one, so an empty or unchanged result causes no update.
               if (!TextUtils.isEmpty(baseUrl) && !baseUrl.equals(service.baseUrl)) {
                  service.baseUrl = baseUrl;
                  LocalDatabase.updateService(service);
               }

               // The first service that responds ends the loop. The remaining services are not
               // asked, and the asset fallback is skipped.
               return true;
            } catch (Throwable e) {
               // The failure is logged and the loop moves on. Only the latest failure is kept for
               // the rethrow at the end.
               error = e;
               ot.a_2.a(e);
            }
         }
      }

      // fall back to the base URLs bundled with the app
      try {
         // Errors while reading or parsing the asset are only logged, so whether this method
         // throws depends only on the network attempts above.
         stream = context.getAssets().open("resources/get-base-urls.xml");
         RootElement root = new RootElement("nd");
         bindBaseUrlParser(ServiceUrls.REGISTRY, root.getChild("response"));
         Xml.parse(stream, Xml.Encoding.UTF_8, root.getContentHandler());
      } catch (Throwable e) {
         ot.a_2.a(e);
      } finally {
         Digest.close(stream);
      }

      // The rethrow happens after the fallback, so by the time the caller sees the exception the
      // registry already holds the bundled URLs.
      if (error != null) {
         throw new RuntimeException(error);
      } else {
         return false;
      }
   }

   /**
    * Both listeners share one ResultHolder. The service start listener stores the matching
    * registry entry, or null, in it, and each url child's end-text listener is given the same
    * holder, so its urls go with the service element that encloses them.
    */
   public static void bindBaseUrlParser(Map<String, ServiceUrls> registry, Element element) {
      ResultHolder holder = new ResultHolder<>();
      element.getChild("service").setStartElementListener(new ElementListener(holder, registry, 0));
      element.getChild("service").getChild("url").setEndTextElementListener(new IndexedListListener(holder, 8));
   }
}
