package app.controllers;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Set;

import app.catalog3.CollectionsApi;
import app.catalog3.PageSetApi;
import app.issue.SourceType;
import app.pageset.ArticleSource2;
import tasks.ProfileTaskBase;

/**
 * Collections for pages of an issue: a page set that exists is put into the chosen collections;
 * otherwise the chosen pages first become a page set of the issue.
 */
public final class CollectionController extends ProfileTaskBase {
    public final SourceType sourceType;
    public final Set<Integer> pages;
    public final ArticleSource2 pageSet;
    public final JsonElement collectionsJson;

    public CollectionController(Service service, SourceType sourceType, Set<Integer> pages, ArticleSource2 pageSet, JsonElement collectionsJson, Set<String> collectionIds) {
        super(service);
        this.sourceType = sourceType;
        this.pages = pages;
        this.pageSet = pageSet;
        this.collectionsJson = collectionsJson;
        if (collectionIds != null) {
            presetIds.addAll(collectionIds);
        }
    }

    @Override
    public jn.b_2 save(Set<Collection> selection) {
        Set<String> ids = new HashSet<>();
        for (Collection collection : selection) {
            ids.add(collection.id);
        }
        if (pageSet != null) {
            return jn.b_2.o(PageSetApi.postCollections(pageSet.id, service, CollectionsApi.buildCollectionsBody(ids)));
        }
        return jn.b_2.o(PageSetApi.postIssueSelection(service, sourceType.getIssueId(), pages)
                .flatMap(pageSetId -> PageSetApi.postCollections(pageSetId, service, CollectionsApi.buildCollectionsBody(ids))));
    }
}
