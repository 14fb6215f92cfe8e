/*
 * Handles results for a PublicationsSearchFragment in one of two ways picked by action. Action 0
 * takes a Throwable and replaces the fragment's itemsResource with an error that Resource.toError
 * builds from the old resource; any other action takes a List and hands a Loaded resource of it to
 * itemsLiveData.
 */
package app.catalog2;

import androidx.lifecycle.g0_2;

import java.util.List;

import app.model.Resource;
import app.catalog.SearchItem;

public final class SocialArticlesConsumer implements nn.e {
    public final int action;

    public final PublicationsSearchFragment fragment;

    public SocialArticlesConsumer(PublicationsSearchFragment publicationsSearchFragment, int action) {
        this.action = action;
        this.fragment = publicationsSearchFragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.action) {
            case 0:
                PublicationsSearchFragment publicationsSearchFragment = this.fragment;
                Throwable error = (Throwable) value;
                Resource<List<SearchItem>> resource = publicationsSearchFragment.itemsResource;
                String message = error.getMessage();
                if (message == null) {
                    message = "";
                }
                // Only the itemsResource field changes here; itemsLiveData is not given the error.
                // A null message becomes an empty string.
                publicationsSearchFragment.itemsResource = Resource.toError(resource, message, false, null, false, 12, null);
                return;
            default:
                PublicationsSearchFragment publicationsSearchFragment2 = this.fragment;
                List list = (List) value;
                g0_2 itemsLiveData = publicationsSearchFragment2.itemsLiveData;
                // The list is wrapped as it arrives, with false as the second argument.
                itemsLiveData.l(new Resource.Loaded<>(list, false));
                return;
        }
    }
}
