/*
 * Runs one of four background jobs, chosen by an integer id, on the subject and argument passed at
 * construction. Id 0 sends a ServiceRequest through a Service and wraps its result in a Response.
 * Id 1 builds a RadioIssue from a library item's pages, keeping an entry per page and grouping
 * articles by section name. Id 2 deletes one cached article row from SQLite. Any other id marks an
 * ItemsParser loaded and returns the items array of a JSON object. Each id must be paired with the
 * subject and argument types its branch casts to, or the cast throws.
 */
package app.catalog3;

import android.database.sqlite.SQLiteDatabase;

import app.account.Account;
import app.feed.CachingProvider;
import app.collections.ItemsParser;
import app.issue.Article;
import app.issue.IssuePage;
import app.issue.LoadRequest;
import app.library.LibraryItem;
import logging.Log2;
import app.model.Response;
import pi.RadioArticle;
import app.sections.PageEntry;
import pi.RadioSection;
import pi.RadioIssue;
import app.cache.CacheDatabase;
import collections.CollectionUtils;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
   /**
    * Picks the branch in call(): 0, 1, 2, or any other value for the items-array branch.
    */
   public final int taskId;
   /**
    * Cast by taskId to ServiceRequest, LibraryItem, CachingProvider or ItemsParser.
    */
   public final Object subject;
   /**
    * Cast by taskId to Service, Service, Article or JsonElement.
    */
   public final Object argument;

   @Override
   public final Object call() throws Exception {
      switch (this.taskId) {
         case 0: {
            ServiceRequest request = (ServiceRequest)this.subject;
            // The result is read from request.result only after this call returns.
            request.sendWithDefaultTimeouts((Service)this.argument, null);
            return Response.of(request.result);
         }
         case 1: {
            LibraryItem item = (LibraryItem)this.subject;
            Service service = (Service)this.argument;
            // The load request is created lazily when the item has none. A null item skips all
            // page work, leaves no sections and so ends in the "No data" exception.
            if ((item != null ? item.loadRequest : null) == null && item != null) {
               item.loadRequest = LoadRequest.create(item);
            }
            RadioIssue content = new RadioIssue();
            content.itemId = item != null ? item.getId() : null;
            content.service = service;
            content.title = "";
            LinkedHashMap sectionArticles = new LinkedHashMap();
            if (item != null) {
               LoadRequest request = item.loadRequest;
               if (request != null) {
                  Iterable pages = request.getPages(false);
                  if (pages != null) {
                     ArrayList pagesWithArticles = new ArrayList();
                     for (Object element : pages) {
                        IssuePage page = (IssuePage)element;
                        // Every page gets an entry keyed by its page number, whether or not it has
                        // articles.
                        content.pages.put(page.pageNumber, new PageEntry(String.valueOf(page.pageNumber), page.pageLabel, page.viewport.width, page.viewport.height));
                        // only pages that carry articles are grouped into sections
                        Collection articles = page.zones;
                        if (articles != null && !articles.isEmpty()) {
                           pagesWithArticles.add(element);
                        }
                     }

                     // For example, pages 1 and 3 both in section "News" give one News section
                     // holding page 1's articles followed by page 3's.
                     for (IssuePage page : (ArrayList<IssuePage>)pagesWithArticles) {
                        ArrayList sectionPageEntries = new ArrayList();
                        RadioSection sectionEntry = (RadioSection)sectionArticles.get(page.sectionName);
                        Iterable articles = page.zones;
                        ArrayList entries = new ArrayList(CollectionUtils.collectionSizeOrDefault(articles, 10));

                        for (Article article : (Iterable<Article>)articles) {
                           // The account state is read again for each article, and no account
                           // gives a null account id.
                           Account account = (Account)Account.state().getValue();
                           String accountId = account != null ? account.id : null;
                           RadioArticle entry = new RadioArticle(accountId, article);
                           entry.section = sectionEntry != null ? sectionEntry.name : page.sectionName;
                           entries.add(entry);
                        }

                        sectionPageEntries.addAll(kotlin.collections.CollectionsKt.toList(entries));
                        // This test is true for every page here, since only pages with nonempty
                        // zones were kept above.
                        if (sectionPageEntries.size() > 0) {
                           if (sectionEntry == null) {
                              sectionArticles.put(page.sectionName, new RadioSection(page.sectionName, sectionPageEntries));
                           } else {
                              sectionEntry.articles.addAll(sectionPageEntries);
                           }
                        }
                     }
                  }
               }
            }

            // The LinkedHashMap keeps the sections in the order their names first appeared.
            content.sections.addAll(sectionArticles.values());
            // An issue with no sections is reported as a failure instead of being returned empty.
            if (content.sections.isEmpty()) {
               throw new RuntimeException("No data");
            } else {
               return content;
            }
         }
         case 2: {
            CachingProvider remover = (CachingProvider)this.subject;
            Article article = (Article)this.argument;
            CacheDatabase articleDatabase = remover.database;
            String collectionId = remover.cacheFileName;
            String id = article.getLongArticleId();
            // When no database is available nothing is deleted, but the task still returns Unit.
            SQLiteDatabase database = articleDatabase.helper.getDatabase();
            if (database != null) {
               try {
                  // Deletes only the row that matches both the article's long id and this
                  // provider's cache file name used as collection id.
                  database.delete("articles", "article_id=? AND collection_id=?", new String[]{id, collectionId});
               } catch (Exception e) {
                  // A failed delete is reported and swallowed, so the task still completes.
                  Log2.DEFAULT.report(e);
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            ItemsParser parser = (ItemsParser)this.subject;
            JsonElement json = (JsonElement)this.argument;
            // The flag is set before the JSON is read, so it stays true even if the items lookup
            // throws.
            parser.loaded = true;
            return json.getAsJsonObject().get("items").getAsJsonArray();
         }
      }
   }

   /**
    * The parameter order is subject, argument, then taskId, which differs from the field order.
    */
   public TaskCallable(Object subject, Object argument, int taskId) {
      this.taskId = taskId;
      this.subject = subject;
      this.argument = argument;
   }
}
