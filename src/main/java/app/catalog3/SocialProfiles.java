/*
 * Builds REST calls on the social/profiles endpoints: a GET of the current profile, a POST for one
 * profile, and a POST of a follow or unfollow action. fetchProfile hands its request, with
 * ResponseParsers.PROFILE, to one xn.q, then hands that, with a TaskFunction built from the
 * profile id and 16, to a second xn.q.
 */
package app.catalog3;

import app.dispatch2.TaskFunction;
import app.data.ResponseParsers;
import app.social.SocialProfile;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

public final class SocialProfiles {
   public static jn.u_2<JsonElement> currentProfile() {
      // Unlike the other two methods, this takes its Service from a static call rather than from a
      // parameter.
      return (new RestRequest(android.support.v4.media.b_2.c(), "social/profiles/current")).get();
   }

   public static jn.u_2<SocialProfile> fetchProfile(Service service, final String userId, final String profileId) {
      // The path joins both ids after social/profiles/, so user "u1" and profile "p2" give
      // social/profiles/u1/p2.
      jn.u_2 request = (new RestRequest(service, "social/profiles/" + userId + "/" + profileId)).post().E(go.a_2.c);
      return new xn.q<>(new xn.q<>(request, ResponseParsers.PROFILE), new TaskFunction(profileId, 16));
   }

   /** Follows or unfollows a profile; action is "follow" or "unfollow". */
   public static jn.u_2<JsonElement> changeFollowing(Service service, String profileId, String action) {
      return (new RestRequest(service, "social/profiles/" + profileId + "/" + action)).post().E(go.a_2.c);
   }
}
