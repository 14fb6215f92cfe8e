/*
 * An RxJava Function whose branch is chosen by kind. The public constants cover kinds 0 to 11, one
 * each. Depending on the kind, it turns JSON into feed items, result pages, tokens, social
 * profiles or article arrays, supplies empty fallbacks when an error arrives, pairs books with
 * licenses, converts newspapers into issue-date infos, or uploads a file.
 */
package app.catalog3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.core.usermodel.ExtendedUserProfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import activation.ErrorConsumer;
import azure.AzureClient;
import app.books.BookPublication;
import app.catalog.Newspaper;
import app.catalog.ResponseTransformer;
import app.core.ServiceLocator;
import feed.FeedItem;
import app.util.JsonUtils;
import licensing.BookLicenses;
import media.UploadResult;
import app.model.Resource;
import app.model.SubscriptionInfo;
import paging.ItemList;
import paging.ResultPage;
import search.SearchAdapter;
import social.FollowersInfo;
import app.social.SocialProfile;
import app.model.UserProfile;

public final class ResponseMapper implements io.reactivex.functions.Function {
   public static final ResponseMapper SOCIAL_INFO_MAPPER = new ResponseMapper(0);
   public static final ResponseMapper ISSUE_MAPPER = new ResponseMapper(1);
   public static final ResponseMapper TOKEN_MAPPER = new ResponseMapper(2);
   public static final ResponseMapper USER_PROFILE_MAPPER = new ResponseMapper(3);
   public static final ResponseMapper FIELD_MAPPER = new ResponseMapper(4);
   public static final ResponseMapper BOOK_PAGE_MAPPER = new ResponseMapper(5);
   public static final ResponseMapper EMPTY_MAP_MAPPER = new ResponseMapper(6);
   public static final ResponseMapper MY_LIBRARY_MAPPER = new ResponseMapper(7);
   public static final ResponseMapper ISSUE_DATE_MAPPER = new ResponseMapper(8);
   public static final ResponseMapper ARTICLES_MAPPER = new ResponseMapper(9);
   public static final ResponseMapper EMPTY_LIST_MAPPER = new ResponseMapper(10);
   public static final ResponseMapper FILE_UPLOAD_MAPPER = new ResponseMapper(11);
   /**
    * Values 0 to 10 each have their own case in apply; any other value, including 11, takes the
    * file-upload branch.
    */
   public final int kind;

   public ResponseMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) throws IOException {
      switch(this.kind) {
      case 0: {
         JsonElement element = (JsonElement)input;
         ArrayList cache = ArticleApi.cache;
         return FeedItem.fromJson(element.getAsJsonObject());
      }
      case 1: {
         // Field b of the input must hold a JSON array, which becomes the page, and field a
         // becomes the page's key.
         ko.h_2 pair = (ko.h_2)input;
         ResultPage page = ResultPage.fromJson(((JsonElement)pair.b).getAsJsonArray());
         page.key = (String)pair.a;
         return page;
      }
      case 2: {
         JsonElement element = (JsonElement)input;
         Object instance = TokenApi.instance;
         // A missing token field yields an empty string, not null.
         return JsonUtils.getString(element, "token", "");
      }
      case 3:
         return ((SubscriptionInfo)input).payload;
      case 4: {
         JsonElement element = (JsonElement)input;
         SocialProfile profile = new SocialProfile();
         JsonObject socialInfo = JsonUtils.getObject(element, "SocialInfo", "socialInfo");
         ExtendedUserProfile userProfile = new ExtendedUserProfile(socialInfo);
         profile.user = userProfile;
         FollowersInfo followers;
         // For a private profile, UserFollowers is not read at all; the followers info is created
         // with visible set to false.
         if (userProfile.isPrivate) {
            followers = new FollowersInfo();
            followers.visible = false;
            new ItemList<>();
            new ItemList<>();
         } else {
            followers = FollowersInfo.fromJson(JsonUtils.getField(element, "UserFollowers"));
         }

         UserProfile user = profile.user;
         if (user != null) {
            user.followersVisible = followers.visible;
         }

         JsonArray array = JsonUtils.getArray(element, "ownedPublications");
         ArrayList publications;
         // A JSON-null or empty ownedPublications array gives an empty list. Otherwise each
         // element is read as a string, in order.
         if (!array.isJsonNull() && array.size() != 0) {
            publications = new ArrayList<>(array.size());
            for (int index = 0; index < array.size(); index++) {
               publications.add(array.get(index).getAsString());
            }
         } else {
            publications = new ArrayList<>(0);
         }

         profile.ownedPublications = publications;
         return profile;
      }
      // Case 5 receives an error, logs it under the DefaultBooksRepository tag and recovers with a
      // value wrapping a new BookPagedResult, so the stream does not end with the error.
      case 5:
         ot.a_2.a.c("DefaultBooksRepository", (Throwable)input);
         return jn.u_2.s(new BookPagedResult(null, null, null, 7, null));
      // Case 6 turns any error into a new empty HashMap, so the stream goes on with no entries.
      case 6:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable)input, "it");
         return new HashMap<>();
      // Field a must be the book and field b its license. Either being null fails the checks
      // below.
      case 7: {
         ko.h_2 pair = (ko.h_2)input;
         BookPublication book = (BookPublication)pair.a;
         BookLicenses.LicenseWithMessage license = (BookLicenses.LicenseWithMessage)pair.b;
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(book, "myLibraryBookItem");
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(license, "licenseWithMessage");
         return new BookLicenses.BookWithLicense(book, license);
      }
      // Each Newspaper in the resource's data becomes an IssueDateInfo, in the same order. Null
      // data is replaced by lo.s_2.a, and the result goes back through resource.withData.
      case 8: {
         Resource resource = (Resource)input;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "it");
         Iterable newspapers = (List)resource.getData();
         Object mapped;
         if (newspapers != null) {
            ArrayList issueDates = new ArrayList<>(lo.m_2.p1(newspapers, 10));
            mapped = issueDates;
            for (Newspaper newspaper : (Iterable<Newspaper>)newspapers) {
               issueDates.add(new IssueDateInfo(newspaper));
            }
         } else {
            mapped = lo.s_2.a;
         }

         return resource.withData(mapped);
      }
      // JsonObject.get returns null when there is no Articles member, so a response without it
      // throws NullPointerException here.
      case 9:
         return ((JsonElement)input).getAsJsonObject().get("Articles").getAsJsonArray();
      // Returns a new empty list on every call, whatever the input.
      case 10: {
         int defaultValue = SearchAdapter.DEFAULT_VALUE;
         return new ArrayList<>(0);
      }
      default: {
         File file = (File)input;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
         jn.u_2 result;
         // In offline mode nothing touches the network, and the file comes back wrapped as a
         // LocalFile source. Otherwise it is uploaded, and the upload result is mapped by
         // ResponseTransformer.URL_ITEM.
         if (!ServiceLocator.getInstance().getStatusProvider().isOfflineMode()) {
            AzureClient client = new AzureClient();
            jn.u_2 upload;
            // When the client already holds a token, the upload starts at once with
            // AzureClient.token.
            if (client.hasToken()) {
               upload = client.upload(AzureClient.token, file);
            } else {
               // no token yet: fetch one with the client credentials, then upload
               RestRequest tokenRequest = new RestRequest("https://login.microsoftonline.com:443/", null, "TENANT_ID/oauth2/token");
               // Form-encoded POST with sendAuth off, so the app's own credentials are not
               // attached to the token request.
               tokenRequest.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
               tokenRequest.body = "client_id=CLIENT_ID&client_secret=CLIENT_SECRET&grant_type=client_credentials";
               tokenRequest.sendAuth = false;
               tokenRequest.post = true;
               jn.u_2 tokenResponse = tokenRequest.execute();
               // Errors from the token request are passed to ErrorConsumer.LOG. UploadStep
               // receives the client and file for the step chained after the token response.
               xn.j_2 loggedResponse = new xn.j_2<>(tokenResponse, ErrorConsumer.LOG);
               UploadStep uploadStep = new UploadStep(client, file, 0);
               upload = new xn.l_2<>(loggedResponse, uploadStep);
            }

            result = new xn.q<>(upload, ResponseTransformer.URL_ITEM);
         } else {
            result = jn.u_2.s(new UploadResult.Source.LocalFile(file));
         }

         return result;
      }
      }
   }
}
