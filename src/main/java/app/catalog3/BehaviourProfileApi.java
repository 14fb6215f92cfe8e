/*
 * Fetches the ManageSubscription case of a subscriptions behaviour profile over REST. The profile
 * id sits between the path prefix and the /cases/ManageSubscription suffix, and the JSON response
 * is mapped through ProfileMappers.AS_OBJECT.
 */
package app.catalog3;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.net.RestRequest;

import subscriptions.ProfileMappers;

public final class BehaviourProfileApi {
   public static jn.u_2<JsonObject> getBehaviourProfile(String profileId) {
      RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), android.support.v4.media.c_2.c("subscriptions/behaviourprofiles/", profileId, "/cases/ManageSubscription"));
      return request.get().t(ProfileMappers.AS_OBJECT);
   }
}
