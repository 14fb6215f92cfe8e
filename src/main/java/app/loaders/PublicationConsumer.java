package app.loaders;

import app.catalog.CatalogPresenter;
import app.model.Publication;
import services.ValueHolder;

/** Takes a title loaded from the catalog and hands it to the presenter that asked for it. */
public final class PublicationConsumer implements nn.e<ValueHolder> {
    public final CatalogPresenter presenter;
    public final Publication publication;
    public final int kind;

    public PublicationConsumer(CatalogPresenter presenter, Publication publication, int kind) {
        this.presenter = presenter;
        this.publication = publication;
        this.kind = kind;
    }

    @Override
    public void accept(ValueHolder holder) {
        presenter.onPublicationLoaded(publication, holder.value);
    }
}
