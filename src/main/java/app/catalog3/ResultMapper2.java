/*
 * An RxJava Function whose branch is chosen by kind, with three captured objects held in first,
 * second and third. Kind 0 reads issue restrictions from an issue-info JSON array and writes the
 * restrictions JSON to disk once per issue. The other kinds receive a Boolean: true returns the
 * captured empty response at once, and false loads newspapers for the filter from a lazily
 * obtained FilterDatabase and maps them.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import streams.Digest;
import app.database.FilterDatabase;
import latest.LatestFilterMapper;
import app.library.LibraryItem;
import model.CatalogFilterMapper;
import app.model.ConnectivityMonitor;
import app.catalog2.LatestIssuesRepository;
import app.catalog2.NewspaperCatalog;
import restrictions.IssueRestrictions;

public final class ResultMapper2 implements io.reactivex.functions.Function {
   /**
    * Kind 0 expects an issue id String, a LibraryItem and a Service. Kind 1 expects an
    * empty-response List, a NewspaperCatalog and a NewspaperFilter. Any other value expects a
    * List, a LatestIssuesRepository and a NewspaperFilter.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ResultMapper2(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0: {
         String issueId = (String)this.first;
         LibraryItem item = (LibraryItem)this.second;
         Service service = (Service)this.third;
         // Only the first element is read, so an empty array throws IndexOutOfBoundsException.
         JsonObject issueInfo = ((JsonElement)input).getAsJsonArray().get(0).getAsJsonObject();
         IssueRestrictions restrictions = null;
         // A response for a different issue returns null and writes nothing. A missing issue or
         // restrictions field throws NullPointerException.
         if (issueInfo.get("issue").getAsString().equals(issueId)) {
            JsonObject restrictionsJson = issueInfo.get("restrictions").getAsJsonObject();

            // IOExceptions while caching are swallowed, so the restrictions are still built from
            // the JSON even if the disk write fails.
            try {
               File file = new File(ConnectivityMonitor.getDirectory("restrictions"), issueId);
               // createNewFile returns false when the file exists, so an existing copy is never
               // overwritten. If the write throws, the new file is deleted so no partial file
               // remains.
               if (file.createNewFile()) {
                  boolean written = false;
                  try {
                     Digest.writeText(restrictionsJson.toString(), file);
                     written = true;
                  } finally {
                     if (!written) {
                        file.delete();
                     }
                  }
               }
            } catch (IOException ignored) {
            }

            // Built from the in-memory JSON, whatever happened to the file.
            restrictions = IssueRestrictions.fromJson(restrictionsJson, item, service);
         }

         return restrictions;
      }
      case 1: {
         List emptyResponse = (List)this.first;
         NewspaperCatalog catalog = (NewspaperCatalog)this.second;
         NewspaperFilter filter = (NewspaperFilter)this.third;
         Boolean isEmpty = (Boolean)input;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyResponse, "$emptyCatalogResponse");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalog, "this$0");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$filter");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isEmpty, "it");
         // A true flag returns the captured empty response. A false one loads newspapers from the
         // catalog's lazy FilterDatabase and maps them with CatalogFilterMapper for this filter.
         if (isEmpty) {
            return jn.u_2.s(emptyResponse);
         } else {
            jn.u_2 newspapers = ((FilterDatabase)catalog.lazyApi.getValue()).loadNewspapers(filter);
            CatalogFilterMapper mapper = new CatalogFilterMapper(filter, 8);
            return new xn.q<>(newspapers, mapper);
         }
      }
      default: {
         List emptyResponse = (List)this.first;
         LatestIssuesRepository repository = (LatestIssuesRepository)this.second;
         NewspaperFilter filter = (NewspaperFilter)this.third;
         Boolean isEmpty = (Boolean)input;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyResponse, "$emptyCatalogResponse");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$newspaperFilter");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isEmpty, "it");
         // Same as kind 1, but the database comes from the repository's lazyServices and the
         // mapping uses LatestFilterMapper.
         if (isEmpty) {
            return jn.u_2.s(emptyResponse);
         } else {
            jn.u_2 newspapers = ((FilterDatabase)repository.lazyServices.getValue()).loadNewspapers(filter);
            LatestFilterMapper mapper = new LatestFilterMapper(filter, 8);
            return new xn.q<>(newspapers, mapper);
         }
      }
      }
   }
}
