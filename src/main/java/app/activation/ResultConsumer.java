/*
 * Implements RxJava's Consumer for three callbacks chosen by kind. The first passes a failure to a
 * ServiceContext together with an IndexedRunnable built from that context and two strings. The
 * second rebinds the on-screen view holder at a subscription controller's position. The third
 * turns one page of book search results into a SearchResult for a SearchViewModel. The
 * four-argument constructor accepts any kind, while the three-argument one always selects the book
 * search branch. That branch reads the previous Resource when a follow-up page arrives, so the
 * first page's language and category lists carry over, and it stores the page's nextPage in the
 * view model's pendingQuery.
 */
package app.activation;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.books.model.PagedResultMetadata;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesCategoryDataResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesCategoryResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesLanguageDataResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesLanguageResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesResponse;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.publications2.SearchResult;
import app.publications2.SearchViewModel;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.Lists;
import app.download.ArticleHolderBase;
import lists.StringListUtils;
import app.catalog.LanguageCodes;
import app.model.Resource;
import io.reactivex.functions.Consumer;
import subscription.SubscriptionAdapter;

/**
 * Consumer shared by several callbacks; {@code kind} selects which one runs.
 */
public final class ResultConsumer implements Consumer {
    /**
     * 0 and 1 select their own cases; any other value runs the book search branch.
     */
    public final int kind;
    public final Object target;
    public final Object v;
    /**
     * Third captured value: the SubscriptionAdapter for kind 1 and the SearchViewModel for the
     * book search branch.
     */
    public final Object v0;

    /**
     * General form: target, v and v0 are stored as given, and kind picks the branch.
     */
    public ResultConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.v = obj2;
        this.v0 = obj3;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ServiceContext serviceContext = (ServiceContext) this.target;
                String str = (String) this.v;
                String str2 = (String) this.v0;
                Throwable th = (Throwable) obj;
                // A null context fails here with NullPointerException before handleFailure is
                // reached.
                Objects.requireNonNull(serviceContext);
                serviceContext.handleFailure(th, new IndexedRunnable(serviceContext, str, str2, 0));
                return;
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                SubscriptionAdapter.Controller controller = (SubscriptionAdapter.Controller) this.v;
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) this.v0;
                Pair pair = (Pair) obj;
                int itemType = SubscriptionAdapter.ITEM_TYPE;
                // The holder is looked up at the position recorded in the captured controller; if
                // nothing is laid out there, null comes back and nothing is bound.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(controller.position);
                if (holder != null) {
                    // Binding uses the adapter's current controller, read at emission time rather
                    // than the captured one, and is skipped if the adapter has none. The holder
                    // must be an ArticleHolderBase or the cast throws.
                    SubscriptionAdapter.Controller controller2 = subscriptionAdapter.controller;
                    if (controller2 != null) {
                        controller2.bind((ArticleHolderBase) holder);
                        return;
                    }
                    return;
                }
                return;
            default:
                String str3 = (String) this.v;
                Resource resource = (Resource) this.target;
                SearchViewModel searchViewModel = (SearchViewModel) this.v0;
                BookPagedResult bookPagedResult = (BookPagedResult) obj;
                // A non-null nextPage means more pages exist, which adds one trailing Loader after
                // the books: a page of 20 books with a next page gives 21 items.
                int hasMore = bookPagedResult.nextPage != null ? 1 : 0;
                Iterable iterable = bookPagedResult.getBooks();
                int p1 = CollectionUtils.sizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList<>(p1);
                // Each book is wrapped in HubItem.SingleBook and then HubItemView.Book, keeping
                // the order the page returned.
                for (Book book : (Iterable<Book>) iterable) {
                    HubItem.SingleBook singleBook = new HubItem.SingleBook(book);
                    arrayList.add(new HubItemView.Book(singleBook));
                }
                List items = Lists.plus(arrayList, hasMore != 0 ? StringListUtils.listOf(new HubItemView.Loader()) : EmptyList.INSTANCE);
                Resource.Loaded loadedResource = null;
                // A new query takes languages and categories from the response, a next page keeps the previous ones
                List languages;
                // A null v marks a new query. Each language aggregate becomes a LanguageCodes
                // carrying its name, code and count. Missing metadata, missing aggregates or an
                // empty language list all give an empty list.
                if (str3 == null) {
                    PagedResultMetadata pagedResultMetadata = bookPagedResult.metadata;
                    if (pagedResultMetadata != null) {
                        BookSearchAggregatesResponse bookSearchAggregatesResponse = pagedResultMetadata.aggregates;
                        if (bookSearchAggregatesResponse != null) {
                            List<BookSearchAggregatesLanguageResponse> languageResponses = bookSearchAggregatesResponse.languages;
                            if (languageResponses != null && !languageResponses.isEmpty()) {
                                int p12 = CollectionUtils.sizeOrDefault(languageResponses, 10);
                                ArrayList languageList = new ArrayList<>(p12);
                                languages = languageList;
                                for (BookSearchAggregatesLanguageResponse bookSearchAggregatesLanguageResponse : languageResponses) {
                                    Object companion = LanguageCodes.Companion;
                                    BookSearchAggregatesLanguageDataResponse bookSearchAggregatesLanguageDataResponse = bookSearchAggregatesLanguageResponse.data;
                                    String str4 = bookSearchAggregatesLanguageDataResponse.name;
                                    String str5 = bookSearchAggregatesLanguageDataResponse.code;
                                    int languageCount = bookSearchAggregatesLanguageResponse.count;
                                    LanguageCodes languageCodes = new LanguageCodes(str4, str5);
                                    languageCodes.count = languageCount;
                                    languageList.add(languageCodes);
                                }
                            } else {
                                languages = EmptyList.INSTANCE;
                            }
                        } else {
                            languages = EmptyList.INSTANCE;
                        }
                    } else {
                        languages = EmptyList.INSTANCE;
                    }
                } else {
                    Resource.Loaded previous;
                    // For a next page, the previous languages are reused only if the captured
                    // Resource is Loaded with non-null data; a loading or error state yields an
                    // empty list.
                    if (resource instanceof Resource.Loaded) {
                        previous = (Resource.Loaded) resource;
                    } else {
                        previous = null;
                    }
                    if (previous != null) {
                        SearchResult previousResult = (SearchResult) previous.data;
                        if (previousResult != null) {
                            languages = previousResult.languages;
                            if (languages == null) {
                                languages = EmptyList.INSTANCE;
                            }
                        } else {
                            languages = EmptyList.INSTANCE;
                        }
                    } else {
                        languages = EmptyList.INSTANCE;
                    }
                }
                List categories;
                // Categories follow the same rule as languages. On a new query each aggregate
                // becomes a BookCategory from its id, name, code and count; on a next page they
                // are copied from the previous result.
                if (str3 == null) {
                    PagedResultMetadata pagedResultMetadata2 = bookPagedResult.metadata;
                    if (pagedResultMetadata2 != null) {
                        BookSearchAggregatesResponse bookSearchAggregatesResponse2 = pagedResultMetadata2.aggregates;
                        if (bookSearchAggregatesResponse2 != null) {
                            List<BookSearchAggregatesCategoryResponse> categoryResponses = bookSearchAggregatesResponse2.categories;
                            if (categoryResponses != null && !categoryResponses.isEmpty()) {
                                int p13 = CollectionUtils.sizeOrDefault(categoryResponses, 10);
                                ArrayList categoryList = new ArrayList<>(p13);
                                categories = categoryList;
                                for (BookSearchAggregatesCategoryResponse bookSearchAggregatesCategoryResponse : categoryResponses) {
                                    Integer categoryId = bookSearchAggregatesCategoryResponse.data.id;
                                    BookSearchAggregatesCategoryDataResponse bookSearchAggregatesCategoryDataResponse = bookSearchAggregatesCategoryResponse.data;
                                    String categoryName = bookSearchAggregatesCategoryDataResponse.name;
                                    String categoryCode = bookSearchAggregatesCategoryDataResponse.code;
                                    Integer categoryCount = bookSearchAggregatesCategoryResponse.count;
                                    categoryList.add(new BookCategory(categoryId, categoryName, categoryCode, categoryCount, null, 16, null));
                                }
                            } else {
                                categories = EmptyList.INSTANCE;
                            }
                        } else {
                            categories = EmptyList.INSTANCE;
                        }
                    } else {
                        categories = EmptyList.INSTANCE;
                    }
                } else {
                    if (resource instanceof Resource.Loaded) {
                        loadedResource = (Resource.Loaded) resource;
                    }
                    if (loadedResource != null) {
                        SearchResult loadedResult = (SearchResult) loadedResource.data;
                        if (loadedResult != null) {
                            categories = loadedResult.categories;
                            if (categories == null) {
                                categories = EmptyList.INSTANCE;
                            }
                        } else {
                            categories = EmptyList.INSTANCE;
                        }
                    } else {
                        categories = EmptyList.INSTANCE;
                    }
                }
                NewspaperFilter newspaperFilter = searchViewModel.filter;
                // Nothing is published when the view model has no filter, but pendingQuery is
                // still updated below.
                if (newspaperFilter != null) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // The count passed to SearchResult is 0 for a new query and this page's book
                    // count otherwise.
                    int loadedCount = str3 == null ? 0 : bookPagedResult.getBooks().size();
                    SearchResult searchResult = new SearchResult(newspaperFilter, items, emptyList, emptyList, languages, null, null, categories, loadedCount);
                    searchViewModel.results.l(new Resource.Loaded<>(searchResult, false));
                }
                // A last page, with no nextPage, sets pendingQuery to null.
                searchViewModel.pendingQuery = bookPagedResult.nextPage;
                return;
        }
    }

    /**
     * Always selects the book search branch. v is null for a new query and non-null for a
     * following page, and target is the result state from before this page.
     */
    public ResultConsumer(String v, Resource target, SearchViewModel v0) {
        this.kind = 2;
        this.v = v;
        this.target = target;
        this.v0 = v0;
    }
}
