package app.common;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

import app.catalog.PublicationIndex;
import io.reactivex.functions.Consumer;

/**
 * Takes the publications of a loaded custom catalog into the index. Kind 12 is the one the index
 * subscribes with.
 */
public final class PublicationListener implements Consumer {
    public final PublicationIndex index;
    public final int kind;

    public PublicationListener(PublicationIndex index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        this.index.replacePublications(((CustomCatalogXmlLoader.Publications) obj).publications);
    }
}
