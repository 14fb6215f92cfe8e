/*
 * One Function whose apply branches on kind, with owner and argument cast to the types that branch
 * expects. Kind 0 combines profile, eligibility, promo and subscription data for
 * ActivityPresenter. Kind 1 builds a country flag image path. Kind 2 posts an external-auth
 * request carrying a token. Kind 3 and the default pass two lists to a callable for
 * CategoryProvider or TopNewsFeed when connected. A kind with a mismatched owner or argument fails
 * with ClassCastException inside apply.
 */
package ui.dismiss;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;

import app.auth.ExternalAuthService;
import app.catalog.CountryInfo;
import app.events.TaggedFunction;
import app.feed.CategoryProvider;
import app.feed.TopNewsCallable;
import app.feed.TopNewsFeed;
import app.images.ImageSourceBuilder;
import app.subscription.MergeCallable;
import app.catalog3.SubscriptionStatusLoader;

import com.evsanor.pressreader.android.core.net.RestRequest;

import io.piano.android.id.models.PianoIdToken;

import java.util.List;
import java.util.Objects;

import jn.o_2;
import jn.u_2;

import io.reactivex.functions.Function;

import holder.KeyedMapper;
import app.model.NetworkUtils;

import xn.q;

import wn.p_2;

import xo.d0;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseMappingFunction implements Function {
    public final int kind;
    public final Object argument;
    public final Object owner;

    public ResponseMappingFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityPresenter activityPresenter = (ActivityPresenter) this.owner;
                Service service = (Service) this.argument;
                TrialEligibilityResponse trialEligibilityResponse = (TrialEligibilityResponse) obj;
                // Four sources are passed to u_2.H with TaggedFunction.THIRD: the profile from
                // readerStore, the eligibility response wrapped by u_2.s, the promo for the
                // response's promoCode from cacheStore, and the subscription check for the same
                // service.
                return u_2.H(activityPresenter.readerStore.getProfile(service, true, true), u_2.s(trialEligibilityResponse), activityPresenter.cacheStore.getPromo(service, trialEligibilityResponse.promoCode), SubscriptionStatusLoader.checkSubscribed(service), TaggedFunction.THIRD);
            case 1:
                ImageSourceBuilder imageSourceBuilder = (ImageSourceBuilder) this.owner;
                CountryInfo countryInfo = (CountryInfo) this.argument;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(imageSourceBuilder, "this$0");
                Intrinsics.checkNotNullParameter(countryInfo, "$country");
                Intrinsics.checkNotNullParameter(str, "it");
                StringBuilder sb = new StringBuilder();
                // The incoming string is used as the prefix unchanged, so it must end with its own
                // separator before flags/countries/.
                sb.append(str);
                // Flag size follows the screen density
                float f = d0.s;
                // Size thresholds on d0.s: 3 or more gives 96, 2 up to 3 gives 64, and above 1
                // gives 48. 1 or less gives 32, unless d0.D() is true, which gives 48. For d0.s =
                // 1.5 and isoCode ca, the suffix is flags/countries/48/ca.png.
                int i = 96;
                if (!(f >= 3.0f)) {
                    if (f >= 2.0f) {
                        i = 64;
                    } else if (!(f > 1.0f) && !d0.D()) {
                        i = 32;
                    } else {
                        i = 48;
                    }
                }
                String str2 = countryInfo.isoCode;
                Intrinsics.checkNotNullExpressionValue(str2, "country.isoCode");
                sb.append("flags/countries/" + i + "/" + str2 + ".png");
                return sb.toString();
            case 2:
                Service service2 = (Service) this.argument;
                PianoIdToken pianoIdToken = (PianoIdToken) this.owner;
                String str3 = (String) obj;
                ExternalAuthService.Companion companion = ExternalAuthService.companion;
                Intrinsics.checkNotNullParameter(str3, "it");

                // A null token leaves token as a JSON null. The body sent is {Key: str3, Data:
                // {token, source: PIANOID, user: null}}.
                String str4 = null;
                if (pianoIdToken != null) {
                    str4 = pianoIdToken.a;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", str4);
                jsonObject.addProperty("source", "PIANOID");
                jsonObject.add("user", null);
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.addProperty("Key", str3);
                jsonObject2.add("Data", jsonObject);

                RestRequest restRequest = new RestRequest(service2, "ExternalAuth/AuthorizeExtAuth");
                restRequest.body = jsonObject2.toString();
                u_2 authRequest = restRequest.post();

                // The POST's result is paired with KeyedMapper(str3, 2) in q and returned without
                // further work here.
                KeyedMapper mapper = new KeyedMapper(str3, 2);

                return new q(authRequest, mapper);
            case 3:
                CategoryProvider categoryProvider = (CategoryProvider) this.owner;
                List list = (List) this.argument;
                // argument is the stored list and obj the incoming list; MergeCallable receives
                // them in that order.
                List list2 = (List) obj;

                o_2 result;
                Objects.requireNonNull(categoryProvider);
                // Offline, the incoming list is emitted unchanged and the stored list is ignored.
                // Online, both lists go to MergeCallable, run through q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                if (!NetworkUtils.isConnected()) {
                    result = o_2.k(list2);
                } else {
                    MergeCallable callable = new MergeCallable(categoryProvider, list, list2, 1);
                    result = new p_2<>(callable).q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                }
                return result;
            default:
                // Any kind other than 0 to 3 lands here. It mirrors kind 3 with TopNewsFeed and
                // TopNewsCallable, so owner must be a TopNewsFeed.
                TopNewsFeed topNewsFeed = (TopNewsFeed) this.owner;
                List list3 = (List) this.argument;
                List list4 = (List) obj;

                o_2 result2;
                Objects.requireNonNull(topNewsFeed);
                if (!NetworkUtils.isConnected()) {
                    result2 = o_2.k(list4);
                } else {
                    TopNewsCallable topNewsCallable = new TopNewsCallable(topNewsFeed, list3, list4);

                    result2 = new p_2<>(topNewsCallable).q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                }
                return result2;
        }
    }

    /**
     * Shortcut for kind 2. Unlike the general constructor, whose first parameter becomes owner,
     * this one puts the Service in argument and the token in owner, matching what branch 2 casts.
     */
    public ResponseMappingFunction(Service service, PianoIdToken pianoIdToken) {
        this.kind = 2;
        this.argument = service;
        this.owner = pianoIdToken;
    }
}
