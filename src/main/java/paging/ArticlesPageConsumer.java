package paging;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.Resource;
import io.reactivex.functions.Consumer;
import repository.SearchRepository;

/** Kind 1: a further page of articles follows the articles shown before it. */
public final class ArticlesPageConsumer implements Consumer<ArticlesSearchResult> {
    public final SearchRepository repository;
    public final Resource<ArticlesSearchResult> loading;
    public final Collection shown;
    public final int kind;

    public ArticlesPageConsumer(SearchRepository repository, Resource<ArticlesSearchResult> loading, Collection shown, int kind) {
        this.repository = repository;
        this.loading = loading;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public void accept(ArticlesSearchResult page) {
        List items = new ArrayList<>(shown);
        items.addAll(page.getItems());
        repository.articleOffset += page.getItems().size();
        repository.articlesResult.l(new Resource.Loaded<>(new ArticlesSearchResult(items, page.getStartOffset(), page.getText()), !page.getItems().isEmpty()));
    }
}
