/*
 * Keeps an in-memory map from publication id to name for custom catalog publications. Construction
 * starts a load task at once and subscribes to Publications events on the EventBus, and
 * replacePublications rebuilds the map from a full list.
 */
package app.catalog;

import bus.EventBus;
import app.common.PublicationListener;
import app.dispatch2.TaggedRunnable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import mn.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

import java.util.LinkedHashMap;
import java.util.List;

public final class PublicationIndex {
    public final CatalogStorage storage;
    public final LinkedHashMap publications;

    public PublicationIndex(CatalogStorage catalogStorage) {
        Intrinsics.checkNotNullParameter(catalogStorage, "storage");
        this.storage = catalogStorage;
        CompositeDisposable disposables = new CompositeDisposable();
        this.publications = new LinkedHashMap<>();
        TaggedRunnable loadTask = new TaggedRunnable(this, 2);
        disposables.add(new CompletableFromAction(loadTask).subscribe());
        disposables.add(EventBus.instance.ofType(CustomCatalogXmlLoader.Publications.class).subscribe(new PublicationListener(this, 12)));
    }

    /**
     * Clearing first means ids missing from the new list disappear; for a repeated id the later
     * name wins while the key keeps its first position in LinkedHashMap order.
     */
    public final void replacePublications(List<CustomCatalogXmlLoader.Publication> list) {
        this.publications.clear();
        for (CustomCatalogXmlLoader.Publication pub : list) {
            this.publications.put(pub.id, pub.name);
        }
    }
}
