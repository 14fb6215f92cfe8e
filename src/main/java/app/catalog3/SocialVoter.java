/*
 * Sends a request to the "social/vote" endpoint with the item id and the vote value as text, then
 * chains the reply through ResponseTransformer.VOTE_COUNTS and an ErrorConsumer keyed by the same
 * id.
 */
package app.catalog3;

import app.catalog.ResponseTransformer;
import app.registration.ErrorConsumer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import jn.Single;

public final class SocialVoter {

    public static Single<int[]> requestVote(Service service, String id, int value) {
        RestRequest request = new RestRequest(service, "social/vote");
        request.addParam("id", id);
        request.addParam("vote", String.valueOf(value));
        return request.get()
                .t(ResponseTransformer.VOTE_COUNTS)
                .m(new ErrorConsumer(id, 12));
    }
}
