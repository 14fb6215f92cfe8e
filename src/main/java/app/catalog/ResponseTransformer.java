/*
 * Holds stateless mapping steps for reactive pipelines, one per kind, shared through the static
 * constants so callers reuse one instance per step. apply() switches on kind and converts a server
 * reply into the value the next stage expects. Inputs range over XML node, Response, JSON element,
 * list, map, string and error. Outputs include Completables, Observables and parsed models. Kind
 * 14 has no case of its own and is served by the default branch.
 */
package app.catalog;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bf.SocialInfo;
import ja.XmlNodeSource;
import io.reactivex.Observable;
import jn.Single;
import app.util.JsonUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import io.reactivex.functions.Function;
import app.model.Response;
import pj.PublicationDetails;
import app.xml.XmlNode;
import rk.Action;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseTransformer implements Function {
    public static final ResponseTransformer CREATE_OBSERVABLE = new ResponseTransformer(0);
    public static final ResponseTransformer STATUS_CHECK = new ResponseTransformer(1);
    public static final ResponseTransformer PARSE_PROFILE = new ResponseTransformer(2);
    public static final ResponseTransformer EXTRACT_URL = new ResponseTransformer(3);
    public static final ResponseTransformer LIST_TO_OBSERVABLE = new ResponseTransformer(4);
    public static final ResponseTransformer EXTRACT_ITEMS = new ResponseTransformer(5);
    public static final ResponseTransformer EMPTY_MAP = new ResponseTransformer(6);
    public static final ResponseTransformer PARSE_PUBLICATION = new ResponseTransformer(7);
    public static final ResponseTransformer VOTE_COUNTS = new ResponseTransformer(8);
    public static final ResponseTransformer SOCIAL_INFO = new ResponseTransformer(9);
    public static final ResponseTransformer ERROR_FALLBACK = new ResponseTransformer(10);
    public static final ResponseTransformer IGNORE_RESULT = new ResponseTransformer(11);
    public static final ResponseTransformer NOT_EMPTY = new ResponseTransformer(12);
    public static final ResponseTransformer KEY_SET = new ResponseTransformer(13);
    public static final ResponseTransformer URL_ITEM = new ResponseTransformer(14);
    /** A gift campaign's promo block, parsed to a GiftCampaign. */
    public static final ResponseTransformer instance = new ResponseTransformer(15);
    /**
     * Fixed at construction; picks the branch in apply().
     */
    public final int kind;

    public ResponseTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object data) {
        switch (this.kind) {
            case 0:
                return new xn.n_2<>(new XmlNodeSource((XmlNode) data, 2));
            case 1:
                Object value = ((Response) data).value;
                // A missing response value counts as an empty status.
                String status = value == null ? "" : ((XmlNode) value).getChild("status").text;
                // Matching is case-insensitive and by prefix: "OK" and "okay" both pass, while ""
                // or "failed" yields a CompletableError carrying that status as its message.
                if (!TextUtils.isEmpty(status) && status.toLowerCase().startsWith("ok")) {
                    return CompletableEmpty.INSTANCE;
                }
                return new CompletableError(new RuntimeException(status));
            case 2:
                return CustomProfile.Parser.fromJson((JsonElement) data);
            case 3:
                // Requires a JSON object with a string url member; otherwise the call throws.
                return ((JsonElement) data).getAsJsonObject().get("url").getAsString();
            case 4:
                List list = (List) data;
                Intrinsics.checkNotNullParameter(list, "it");
                return Observable.fromIterable(list);
            case 5:
                // Returns the items element untouched, or null when the object has no items
                // member.
                return ((JsonElement) data).getAsJsonObject().get("items");
            case 6:
                // The input is ignored; each call gives a fresh empty map.
                return new HashMap();
            case 7:
                JsonObject asJsonObject = ((JsonElement) data).getAsJsonObject();
                // Validation runs before the model is built from the same object.
                JsonUtils.validate(asJsonObject);
                return new PublicationDetails(asJsonObject);
            case 8:
                JsonObject asJsonObject2 = ((JsonElement) data).getAsJsonObject();
                // The array order is fixed: index 0 is Vote, 1 is LikeItVotes, 2 is HateItVotes,
                // so a reply with 5, 3 and 2 gives {5, 3, 2}.
                return new int[]{asJsonObject2.get("Vote").getAsInt(), asJsonObject2.get("LikeItVotes").getAsInt(), asJsonObject2.get("HateItVotes").getAsInt()};
            case 9:
                JsonElement jsonElement = (JsonElement) data;
                SocialInfo socialInfo = new SocialInfo(jsonElement.getAsJsonObject().get("SocialInfo"));
                // The follow flag is read from the root element, not from the SocialInfo member,
                // using the path string UserFollowers.IsFollowing.
                socialInfo.isFollowing = JsonUtils.getBoolean(jsonElement, "UserFollowers.IsFollowing");
                return socialInfo;
            case 10:
                Intrinsics.checkNotNullParameter((Throwable) data, "it");
                // The error is dropped and replaced with a Single of an empty list, so the chain
                // continues with no items instead of failing.
                return Single.just(EmptyList.INSTANCE);
            case 11:
                Intrinsics.checkNotNullParameter((JsonElement) data, "it");
                // The JSON reply is discarded and Unit is emitted in its place.
                return Unit.INSTANCE;
            case 12:
                Map map = (Map) data;
                Intrinsics.checkNotNullParameter(map, "skuInfo");
                // True when the SKU map has at least one entry.
                return !map.isEmpty();
            case 13:
                Map map2 = (Map) data;
                Intrinsics.checkNotNullParameter(map2, "skuInfo");
                return lo.q.c2(map2.keySet());
            case 15:
                return new campaigns.GiftCampaign(((JsonElement) data).getAsJsonObject());
            default:
                // Reached by URL_ITEM and by any kind without a case; the input must be a String
                // URL, which is wrapped in an OpenUrl navigation action.
                String url = (String) data;
                Intrinsics.checkNotNullParameter(url, "url");
                return new Action.Navigation.OpenUrl(url);
        }
    }
}
