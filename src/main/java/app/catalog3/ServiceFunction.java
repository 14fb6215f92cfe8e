/*
 * A Function whose kind selects one of three service-bound mappings. Kind 0 maps a user profile to
 * that user's collections request, and kind 1 maps JSON to a loaded ArticleDetails. Any other kind
 * maps a Boolean to either a ready value or a catalog task.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import app.catalog.ServiceTask;
import app.model.ArticleDetails;
import app.model.UserProfile;

public final class ServiceFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Service service;

    public ServiceFunction(Service service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Service service = this.service;
                UserProfile profile = (UserProfile) obj;
                // Uses the profile's userId, which CollectionsApi URL-encodes, and combines the
                // result with the profile through a mapper of kind 2.
                jn.u_2 collections = CollectionsApi.getUserCollections(service, profile.userId);
                com.appboy.ui.inappmessage.a_2 mapper = new com.appboy.ui.inappmessage.a_2(profile, 2);
                return new xn.q<>(collections, mapper);
            }
            case 1: {
                Service service = this.service;
                JsonElement jsonElement = (JsonElement) obj;
                ArticleDetails details = new ArticleDetails();
                // getAsJsonObject throws if the element is not a JSON object, and load then fills
                // the details for this service.
                details.load(service, jsonElement.getAsJsonObject());
                return details;
            }
            default: {
                Service service = this.service;
                Boolean cached = (Boolean) obj;
                jn.u_2 single;
                // The Boolean is unboxed here, so null throws NullPointerException. true gives
                // lo.s_2.a at once with no task; false builds ServiceTask kind 1 for the service.
                if (cached) {
                    single = jn.u_2.s(lo.s_2.a);
                } else {
                    ServiceTask task = new ServiceTask(service, 1);
                    single = new xn.n_2<>(task).E(go.a_2.c);
                }
                return single;
            }
        }
    }
}
