/*
 * Builds REST requests for articles. loadArticle fetches one article by id and maps the response
 * through JsonMappers.ARTICLE, while getItems requests several articles in one call and hands back
 * the unmapped JsonElement result. Two static lists hold data for the life of the process, and
 * ArticleKey pairs an article id with an article so the two can be compared together.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import app.issue.Article;
import mappers.JsonMappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ArticleApi {
   /**
    * Static and unsynchronized, like translationCache below, so callers on different threads must
    * coordinate any access to them themselves.
    */
   public static ArrayList cache = new ArrayList<>();
   /** Articles translated during this run, so a repeated translation needs no request. */
   public static ArrayList<CachedTranslation> translationCache = new ArrayList<>();

   /** An article translated into a language. */
   public static final class CachedTranslation {
      public final String language;
      public final Article article;

      public CachedTranslation(String language, Article article) {
         this.language = language;
         this.article = article;
      }
   }

   /**
    * Requests the articles path for articleId with confirm=true and articleFields set, and passes
    * the response through go.a_2.b before JsonMappers.ARTICLE turns the JSON into an Article.
    */
   public static jn.u_2<Article> loadArticle(Service service, String articleId) {
      RestRequest request = new RestRequest(service, android.support.v4.media.c_2.b("v1/articles/", articleId));
      request.addParam("confirm", "true");
      // Integer.MAX_VALUE is sent as the decimal string "2147483647", the largest int value.
      request.addParam("articleFields", Integer.toString(Integer.MAX_VALUE));
      jn.u_2 response = request.get().u(go.a_2.b);
      return new xn.q<>(response, JsonMappers.ARTICLE);
   }

   /**
    * Every id is followed by a comma, in the collection's iteration order, so ids a and b give
    * "a,b," and an empty collection gives an empty string. The fixed parameters are always added
    * first.
    */
   public static jn.u_2<JsonElement> getItems(Service service, Collection<String> articleIds, String viewType, Map<String, String> extraParams) {
      StringBuilder builder = new StringBuilder();
      Iterator idIterator = articleIds.iterator();

      while(idIterator.hasNext()) {
         String articleId = (String)idIterator.next();
         builder.append(articleId);
         builder.append(",");
      }

      RestRequest request = new RestRequest(service, "articles/GetItems");
      request.addParam("articles", builder.toString());
      request.addParam("pages", "");
      request.addParam("options", "1");
      request.addParam("comment", "LatestByAll");
      request.addParam("viewType", viewType);
      // A null map is allowed and adds nothing; otherwise each key is added with its value in the
      // map's iteration order, after the fixed parameters.
      if (extraParams != null) {
         Iterator keyIterator = extraParams.keySet().iterator();

         while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            request.addParam(key, (String)extraParams.get(key));
         }
      }

      return request.get();
   }

   public static final class ArticleKey {
      public final String articleId;
      public final Article article;

      public ArticleKey(String articleId, Article article) {
         this.articleId = articleId;
         this.article = article;
      }

      /**
       * Equal only to another ArticleKey whose articleId matches and whose article's getId()
       * equals this article's id field. A null articleId or article on the other key throws
       * NullPointerException.
       */
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && ArticleApi.ArticleKey.class == other.getClass()) {
            ArticleApi.ArticleKey key = (ArticleApi.ArticleKey)other;
            if (!key.articleId.equals(this.articleId)) {
               return false;
            } else {
               return key.article.getId().equals(this.article.id);
            }
         } else {
            return false;
         }
      }
   }
}
