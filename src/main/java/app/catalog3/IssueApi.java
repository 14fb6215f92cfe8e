/*
 * Helpers for issue requests and issue parsing. Message deletion goes through the XML service
 * request with ids embedded as elements, while issue info and page metadata use REST GETs whose
 * JSON is returned unmapped. The remaining helpers copy issue attributes from SAX into a shared
 * IssueDateInfo and create date formatters.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.net.RestRequest;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.ResultHolder;
import org.xml.sax.Attributes;

public final class IssueApi {
   /**
    * A null or empty list sends nothing. Ids 5 and 7 become <message id='5'/><message id='7'/>,
    * passed as extraAuthXml. A null element in the list throws NullPointerException when it is
    * unboxed.
    */
   public static void deleteMessages(Service service, List<Long> messageIds) throws Exception {
      if (messageIds != null) {
         if (messageIds.size() != 0) {
            StringBuilder builder = new StringBuilder();
            Iterator idIterator = messageIds.iterator();

            while(idIterator.hasNext()) {
               long messageId = (Long)idIterator.next();
               builder.append("<message id='");
               builder.append(messageId);
               builder.append("'/>");
            }

            ServiceRequest request = new ServiceRequest("delete-messages", false);
            request.extraAuthXml = builder.toString();
            request.sendWithDefaultTimeouts(service, null);
         }
      }
   }

   public static jn.u_2<JsonElement> getIssueInfo(Service service, String issueId) {
      RestRequest request = new RestRequest(service, "IssueInfo/GetIssueInfo/");
      request.addParam("issue", issueId);
      return request.get();
   }

   /**
    * The first flag is cleared after the first number, so only the later numbers get a leading
    * comma: pages 1, 2 and 5 give "1,2,5", and no pages give an empty string.
    */
   public static jn.u_2<JsonElement> getPagesMetadata(Service service, String issueId, int... pageNumbers) {
      StringBuilder builder = new StringBuilder();
      int first = 1;

      for (int pageNumber : pageNumbers) {
         if (first != 0) {
            first = 0;
         } else {
            builder.append(",");
         }

         builder.append(pageNumber);
      }

      RestRequest request = new RestRequest(service, "pagesmetadata");
      request.addParam("issue", issueId);
      request.addParam("pagenumbers", builder.toString());
      return request.get();
   }

   /**
    * holder.value must already be set. expunge-id wins over expunge-version when both are present.
    * version is overwritten only by a parseable issue-version, and a bad value is logged while the
    * old version stays. cid changes only when the attribute is present.
    */
   public static void parseExpungeInfo(ResultHolder<IssueDateInfo> holder, Attributes attributes) {
      if (attributes.getIndex("expunge-id") != -1) {
         holder.value.expungeId = attributes.getValue("expunge-id");
      } else if (attributes.getIndex("expunge-version") != -1) {
         holder.value.expungeId = attributes.getValue("expunge-version");
      }

      try {
         String issueVersion = attributes.getValue("issue-version");
         if (issueVersion != null) {
            holder.value.version = Integer.parseInt(issueVersion);
         }
      } catch (NumberFormatException e) {
         ot.a_2.a(e);
      }

      if (attributes.getIndex("cid") != -1) {
         holder.value.cid = attributes.getValue("cid");
      }

   }

   /**
    * Each call returns a new instance, so callers never share one; SimpleDateFormat keeps mutable
    * state and is not thread-safe.
    */
   public static SimpleDateFormat dateFormat() {
      return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
   }
}
