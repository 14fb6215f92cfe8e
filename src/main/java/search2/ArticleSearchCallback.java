/*
 * One consumer class serves two callbacks chosen by kind, and the three stored objects mean
 * different things in each case. Kind 0 belongs to SearchRepository. It receives source ids and
 * caches an empty loaded result when there are none; otherwise it marks the sources as loading and
 * asks the catalog for all newspapers limited to those ids, finishing in SearchFilterCallback. Any
 * other kind belongs to PublicationsSearchFragment. It merges new article results into the
 * fragment, but only while the fragment's live data still holds the same Loading value this
 * callback was given.
 */
package search2;

import androidx.lifecycle.g0_2;

import app.catalog.NewspaperFilters;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;

import app.model.Resource;

import java.util.ArrayList;
import java.util.List;

import lo.s_2;

import nn.e;

import app.catalog2.PublicationsSearchFragment;

import search.ArticleSearchParams;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleSearchCallback implements e {

    /**
     * 0 selects the repository case; every other value selects the fragment case.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object previous;

    @Override
    public final void accept(Object obj) {
        int i = kind;
        int i2 = 3;
        if (i == 0) {
            SearchRepository searchRepository = (SearchRepository) owner;
            Function1 loadCompletion = (Function1) payload;
            Service service = (Service) previous;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(searchRepository, "this$0");
            Intrinsics.checkNotNullParameter(loadCompletion, "$completion");
            Intrinsics.checkNotNullParameter(service, "$service");
            // With no ids, s_2.a is stored as the loaded data and the completion runs at once; the
            // catalog is never queried.
            if (list.isEmpty()) {
                loadCompletion.invoke(searchRepository.cachedSources = new Resource.Loaded(s_2.a, false));
            } else {
                // cachedSources holds this Loading value until SearchFilterCallback replaces it
                // and runs the completion.
                searchRepository.cachedSources = new Resource.Loading(null, i2);
                NewspaperFilter createAllFilter = NewspaperFilters.createAllFilter();
                createAllFilter.setService(service);
                createAllFilter.ids = list;
                searchRepository.requests.loadNewspapers(createAllFilter, new SearchFilterCallback(searchRepository, loadCompletion, list));
            }
        } else {
            PublicationsSearchFragment publicationsSearchFragment = (PublicationsSearchFragment) owner;
            Resource.Loading loading = (Resource.Loading) payload;
            List previousArticles = (List) previous;
            List list2 = (List) obj;
            Intrinsics.checkNotNullParameter(publicationsSearchFragment, "this$0");
            // A response whose Loading value no longer matches the live data is dropped without
            // touching the fragment.
            if (Intrinsics.areEqual(publicationsSearchFragment.liveData.d(), loading)) {
                // The merged list puts the previous articles first and the fragment's current
                // articles after them. With 20 previous and 10 current articles, the result holds
                // 30 items and the number 20, and updateArticles also receives the new page.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(previousArticles);
                arrayList.addAll(publicationsSearchFragment.articles);
                Intrinsics.checkNotNullExpressionValue(list2, "newArticles");
                publicationsSearchFragment.updateArticles(arrayList, list2);
                g0_2 liveData = publicationsSearchFragment.liveData;
                int size = previousArticles.size();
                ArticleSearchParams params = publicationsSearchFragment.searchArticleParams;
                // searchArticleParams must be set before a result arrives. If it is null, an
                // uninitialized-property exception is thrown after updateArticles and the list
                // merge have already run.
                if (params != null) {
                    String text = params.section.query;
                    Intrinsics.checkNotNullExpressionValue(text, "searchArticleParams.params.text");
                    ArticlesSearchResult articlesSearchResult = new ArticlesSearchResult(arrayList, size, text);
                    liveData.l(new Resource.Loaded(articlesSearchResult, false));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchArticleParams");
                    throw null;
                }
            }
        }
    }

    public ArticleSearchCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.previous = obj3;
    }
}
