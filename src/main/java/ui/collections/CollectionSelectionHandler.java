/*
 * Handles a tap on a collection by navigating to the collections route. The fragment's
 * COLLECTIONS_CID argument, the chosen collection and the profile id are passed as three keyed
 * values through ImageSourceBuilder.build. The fragment is dismissed afterwards.
 */
package ui.collections;

import android.os.BaseBundle;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.cache.CacheKey;
import dialog.DialogUtils;
import image.ImageSourceBuilder;

public final class CollectionSelectionHandler implements CollectionsAdapter.OnCollectionSelectedListener {

    public final CollectionsFragment fragment;

    public CollectionSelectionHandler(CollectionsFragment collectionsFragment) {
        this.fragment = collectionsFragment;
    }

    @Override // ui.collections.CollectionsAdapter.OnCollectionSelectedListener
    public final void onCollectionSelected(Collection collection, String str) {
        RouterFragment routerFragment = this.fragment.getRouterFragment();
        // Without a router, navigation is skipped, but the fragment is still dismissed at the end.
        if (routerFragment != null) {
            CacheKey[] keyArr = new CacheKey[3];
            String str2 = null;
            BaseBundle arguments = this.fragment.getArguments();
            // When the fragment has no arguments, the COLLECTIONS_CID key is still passed, holding
            // null.
            if (arguments != null) {
                str2 = arguments.getString("COLLECTIONS_CID");
            }
            keyArr[0] = new CacheKey<>("COLLECTIONS_CID", str2);
            keyArr[1] = new CacheKey<>("SELECTED_COLLECTION", collection);
            keyArr[2] = new CacheKey<>("SELECTED_COLLECTION_PROFILE_ID", str);
            DialogUtils.navigate(routerFragment, "collections", ImageSourceBuilder.build(keyArr));
        }
        this.fragment.dismiss();
    }
}
