package search;

import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery;

/** The article search of the publications search screen: what was typed and the order asked for. */
public final class SearchArticleParams {
    public final PublicationsSearchQuery params;

    public SearchArticleParams(PublicationsSearchQuery params) {
        this.params = params;
    }
}
