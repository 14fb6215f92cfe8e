/*
 * Pages through one home-feed category's items from the REST service, 20 at a time, optionally
 * scoped to a locale. The constructor derives a display title from the section title and, for
 * language-country locales, the country's display name. fetchData either re-serves the stored
 * items list while offset lies behind its size, or requests the next page at offset; both paths
 * then go through SwitchCallback. appendItems grows the list only once offset has caught up with
 * it. onDataReady adds ResponseMappingFunction after the inherited post-processing.
 */
package app.feed;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import banner.ArticleBannerView;
import app.core.ServiceLocator;
import app.dispatch.SwitchCallback;
import items.ArticleItem;
import ui.dismiss.ResponseMappingFunction;

import java.util.List;
import java.util.Locale;

public final class CategoryProvider extends FeedProviderBase {
    /**
     * Read once per instance from the shared graph at construction.
     */
    public ArticleBannerView settings = ServiceLocator.getInstance().graph.subscriptionProvider.get();
    public HomeFeedSection section;
    public final String categoryId;
    public final String countryName;
    public final String displayTitle;
    public final String locale;
    /**
     * Offset of the next request. It is also compared with items.size() to choose between
     * re-serving and fetching, and appendItems may move it forward.
     */
    public int offset;
    /** The category's items loaded so far, served again while offset is behind them. */
    public final List<ArticleItem> items = new java.util.ArrayList<>();
    public final Integer sectionId;

    public CategoryProvider(Service service, HomeFeedSection section, String categoryId) {
        super(service);
        String title = section.title;
        String locale = section.locale;
        Integer sectionId = section.sectionId;
        this.categoryId = categoryId;
        this.locale = locale;
        
        // A null locale skips the country lookup, and a locale without '-' such as "en" keeps the
        // plain title. For example, "en-CA" splits into en and CA, and countryName is the display
        // name of Canada in the default locale.
        if (this.locale != null) {
            // Split the string into parts
            String[] parts = this.locale.split("-");
            // Check if we have enough array elements before accessing them
            if (parts.length > 1) {
                Locale localeObj = new Locale(parts[0], parts[1]);
                this.countryName = localeObj.getDisplayCountry();
                // Join title and country name
                this.displayTitle = android.support.v4.media.c_2.c(title, " | ", countryName);
            } else {
                this.countryName = null;
                this.displayTitle = title;
            }
        } else {
            this.displayTitle = title;
            this.countryName = null;
        }
        
        this.sectionId = sectionId;
        this.section = section;
    }

    @Override
    public final void appendItems(List<ArticleItem> items) {
        // Example: with offset 20 and 20 stored items, the new items are appended, giving 40. With
        // offset 0 and 40 stored, nothing is added and offset jumps to 40, so the next fetch goes
        // to the network.
        if (offset >= this.items.size()) {
            this.items.addAll(items);
        } else {
            offset = this.items.size();
        }
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        jn.u_2 categoryItemsObservable;
        
        if (offset < items.size()) {
            // The whole stored list is emitted, not only the part after offset.
            categoryItemsObservable = jn.u_2.s(items);
        } else {
            int currentOffset = offset;
            String categoryId = this.categoryId;
            String locale = this.locale;
            
            // A null or empty locale selects the endpoint without a locale; otherwise the locale
            // becomes part of the path.
            String url = TextUtils.isEmpty(locale)
                    ? String.format("v1/categories/%s/feed/items", categoryId)
                    : String.format("v1/categories/%s/locales/%s/feed/items", categoryId, locale);
            
            RestRequest request = new RestRequest(
                    android.support.v4.media.b_2.c(), 
                    url);
                    
            // At most 20 items per request, starting at the current offset. articleFields is fixed
            // at 3439.
            request.addParam("limit", String.valueOf(20));
            request.addParam("offset", String.valueOf(currentOffset));
            request.addParam("articleFields", Integer.toString(3439));
                                    
            jn.u_2 response = request.get().y().u(go.a_2.b);
            categoryItemsObservable = new xn.l_2<>(
                    response, 
                    new com.appboy.ui.inappmessage.a_2(
                            this, 
                            11));
        }

        // The re-served list and the network page both pass through SwitchCallback with this
        // provider and 8.
        return new xn.l_2(
                categoryItemsObservable, 
                new SwitchCallback(this, 8)).F();
    }

    public final Boolean hasSectionId() {
        // Returns a Boolean object that is never null.
        return sectionId != null;
    }

    @Override
    public final String getViewType() {
        return "categories";
    }

    @Override
    public final jn.o_2<List<ArticleItem>> onDataReady(List<ArticleItem> data) {
        jn.o_2<List<ArticleItem>> observable = super.onDataReady(data);
        // ResponseMappingFunction gets the same raw data list and runs after the base class's
        // onDataReady.
        return observable.i(
                new ResponseMappingFunction(
                        this,
                        data, 
                        3));
    }
}
