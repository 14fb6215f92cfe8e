/*
 * A SAX start-element listener whose behaviour is chosen by kind, with target and sink holding the
 * objects that mode works on. Kind 0 looks up a ServiceUrls entry by the element's name attribute,
 * records it in a ResultHolder and resets its version and url list. Kind 1 builds a UserProduct
 * from bundle attributes, appends it to a list and also stores it in the sink. Any other kind
 * builds an IapProduct and keeps it only if it is available at a reference date.
 */
package app.catalog3;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import com.evsanor.pressreader.android.iap.IapProduct;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.ResultHolder;
import products.ProductStatus;
import services.ServiceUrls;
import text.NumberParser;
import userproducts.UserProduct;

import org.xml.sax.Attributes;

public final class ElementListener implements StartElementListener {
   /**
    * Kind 0 expects target to be a ResultHolder and sink a Map. Kind 1 expects a List and an
    * xo.z_2. Every other value expects a Date and a List. A mismatched pairing fails with
    * ClassCastException at the first element.
    */
   public final int kind;
   public final Object target;
   public final Object sink;

   public ElementListener(Object target, Object sink, int kind) {
      this.kind = kind;
      this.target = target;
      this.sink = sink;
   }

   @Override
   public final void start(Attributes attributes) {
      switch(this.kind) {
      case 0: {
         ResultHolder holder = (ResultHolder)this.target;
         Map registry = (Map)this.sink;
         String name = attributes.getValue("name");
         String version = attributes.getValue("version");
         Object entry = registry.get(name);
         // The holder is set even when no entry matches, so url elements under an unknown service
         // never reach the entry of the previous service.
         holder.value = entry;
         if (entry != null) {
            ServiceUrls serviceUrls = (ServiceUrls)entry;
            // A missing version attribute becomes an empty string. The url list is cleared under
            // its own lock so the url elements that follow start from an empty list.
            serviceUrls.version = version == null ? "" : version;
            synchronized(serviceUrls.urls) {
               serviceUrls.urls.clear();
            }
         }

         return;
      }
      case 1: {
         List result = (List)this.target;
         xo.z_2 current = (xo.z_2)this.sink;
         // If user-product-id or product-id is absent or not a number, Integer.valueOf throws
         // NumberFormatException and the parse stops. The null check after it cannot fail, because
         // valueOf never returns null.
         Number userProductId = Integer.valueOf(attributes.getValue("user-product-id"));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userProductId, "valueOf(attributes.getValue(\"user-product-id\"))");
         int userProductIdValue = userProductId.intValue();
         Number productId = Integer.valueOf(attributes.getValue("product-id"));
         int productIdValue = productId.intValue();
         String productName = attributes.getValue("product-name");
         // Each flag is true only for the exact string "1"; a missing attribute counts as false.
         boolean isSubscription = kotlin.jvm.internal.Intrinsics.areEqual("1", attributes.getValue("is-subscription"));
         boolean isConsumable = kotlin.jvm.internal.Intrinsics.areEqual("1", attributes.getValue("is-consumable"));
         boolean isAutoRenewable = kotlin.jvm.internal.Intrinsics.areEqual("1", attributes.getValue("is-auto-renewable"));
         String formattedPrice = attributes.getValue("formatted-bundle-price");
         int issueDateTo = NumberParser.parseInt(attributes.getValue("issue-date-to"), 10, 1);
         String issueDateToType = attributes.getValue("issue-date-to-type");
         BundleProduct.IssueDateLimit dateLimit = new BundleProduct.IssueDateLimit(issueDateTo, issueDateToType);
         BundleProduct product = new BundleProduct(productIdValue, productName, isSubscription, isConsumable, isAutoRenewable, formattedPrice, dateLimit);
         String statusName = attributes.getValue("status-name");
         // status-name is required. A null value fails the null check, and a name that matches no
         // ProductStatus constant makes valueOf throw IllegalArgumentException.
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusName, "attributes.getValue(\"status-name\")");
         ProductStatus status = ProductStatus.valueOf(statusName);
         UserProduct userProduct = new UserProduct(userProductIdValue, product, status);
         // renew-date is optional. When present it is parsed as yyyy-MM-dd in Locale.US, and an
         // unparsable value is logged and leaves renewDate unassigned.
         if (attributes.getIndex("renew-date") >= 0) {
            try {
               Locale locale = Locale.US;
               userProduct.renewDate = (new SimpleDateFormat("yyyy-MM-dd", locale)).parse(attributes.getValue("renew-date"));
            } catch (ParseException e) {
               ot.a_2.a.d(e);
            }
         }

         result.add(userProduct);
         current.a = userProduct;
         return;
      }
      default: {
         Date referenceDate = (Date)this.target;
         List products = (List)this.sink;
         String productName = attributes.getValue("product-name");
         String sku = attributes.getValue("sku");
         boolean isSubscription = "1".equals(attributes.getValue("is-subscription"));
         boolean nonConsumable = "1".equals(attributes.getValue("non-consumable"));
         boolean isRenewable = "1".equals(attributes.getValue("is-renewable"));
         String backIssues = attributes.getValue("back-issues");
         String internalBundleId = attributes.getValue("internal-bundle-id");
         IapProduct product = new IapProduct(productName, sku, isSubscription, nonConsumable, isRenewable, backIssues, internalBundleId);
         Date availableFrom = product.availableFrom;
         // Non-subscriptions, and subscriptions without an availableFrom date, are always kept. A
         // subscription with availableFrom is kept only when referenceDate is strictly after it,
         // so an equal date drops it.
         if (!isSubscription || availableFrom == null || referenceDate.after(availableFrom)) {
            products.add(product);
         }

         return;
      }
      }
   }
}
