package app.catalog3;

import android.support.v4.media.ServiceHolder;
import app.async.AsyncResult;
import app.dispatch2.TaskFunction;
import app.operators.CallbackResult;
import app.operators.MappedResult;
import app.parsing.ResponseParsers;
import app.scheduling.WorkerPools;
import app.social.SocialProfile;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

public final class SocialProfiles {
   /**
    * Resolves the service current at call time.
    */
   public static AsyncResult<JsonElement> currentProfile() {
      return (new RestRequest(ServiceHolder.currentService(), "social/profiles/current")).get();
   }

   public static AsyncResult<SocialProfile> fetchProfile(Service service, final String userId, final String profileId) {
      // Both ids go into the path as given; the post runs on the background pool, is parsed as a
      // profile, then passed through TaskFunction with profileId.
      AsyncResult request = (new RestRequest(service, "social/profiles/" + userId + "/" + profileId)).post().runOn(WorkerPools.BACKGROUND);
      return new CallbackResult<>(new MappedResult<>(request, ResponseParsers.PROFILE), new TaskFunction(profileId, 16));
   }
}
