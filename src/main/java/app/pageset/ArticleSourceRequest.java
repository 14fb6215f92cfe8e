package app.pageset;

import com.evsanor.pressreader.android.core.Service;

/** A bookmarked page set as a source of articles, of the service it came from. */
public class ArticleSourceRequest extends ArticleSource2 {
    public final PageSet pageSet;

    public ArticleSourceRequest(PageSet pageSet, Service origin) {
        super(pageSet.pageSetId, origin);
        this.pageSet = pageSet;
    }
}
