/*
 * Packs ten small conversions into one reactive Function. The static constants are preset
 * instances for modes 0 through 9. Some modes convert a successful value into a model: search
 * terms, page sets, CID strings, a loaded license state or a Response. Others take a Throwable and
 * return a fallback value, a fallback source or a substitute error. apply reads nothing but mode
 * and its argument, so the shared instances can be reused freely.
 */
package app.catalog3;

import app.drm.LicenseState;
import app.model.PageSet;
import search.SearchAdapter;
import app.search.SearchTerm;
import app.model.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.MastheadInfo;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.exception.BookDownloadingLimitException;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.net.exception.JsonException;

import java.util.ArrayList;
import java.util.List;

// Shared mapping functions; the one applied is chosen by mode
public final class ResultMapper implements io.reactivex.functions.Function {
	@Override
	public final Object apply(Object obj) {
		switch (mode) {
			// The Response is discarded, and every call returns the same sn.e.a value.
			case 0: {
				Response it = (Response) obj;
				return sn.e.a;
			}
			case 1: {
				// Every error becomes a new empty JsonArray, whatever its type.
				Throwable it = (Throwable) obj;
				return new JsonArray();
			}
			case 2: {
				JsonElement element = (JsonElement) obj;
				List ret;
				// A null element yields an empty list. Otherwise each entry's string becomes one
				// SearchTerm in array order, so ["a","b"] gives two terms.
				if (element != null) {
					JsonArray array = element.getAsJsonArray();
					if (array != null) {
						ret = new ArrayList(array.size());
						for (int i = 0; i < array.size(); i++) {
							String term = array.get(i).getAsString();
							ret.add(new SearchTerm(term));
						}
					} else
						ret = new ArrayList();
				} else
					ret = new ArrayList();
				return ret;
			}
			case 3: {
				JsonElement element = (JsonElement) obj;
				// Requires an object with a pageSets array. A missing key makes Gson's get return
				// null, and the chained call then throws NullPointerException.
				JsonArray array = element.getAsJsonObject().get("pageSets").getAsJsonArray();
				List ret = new ArrayList(array.size());
				for (int i = 0; i < array.size(); i++) {
					JsonObject pageSet = array.get(i).getAsJsonObject();
					ret.add(new PageSet(pageSet));
				}
				return ret;
			}
			case 4: {
				JsonElement result = (JsonElement) obj;
				Object cids;
				// A non-array result maps to lo.s_2.a instead of a new list. For an array, every
				// entry must be an object with a CID string, so [{"CID":"a"}] gives ["a"].
				if (result.isJsonArray()) {
					JsonArray array = result.getAsJsonArray();
					List ret = new ArrayList(lo.m_2.p1(array, 10));
					for (JsonElement item : array) {
						ret.add(item.getAsJsonObject().get("CID").getAsString());
					}
					cids = ret;
				} else
					cids = lo.s_2.a;
				return cids;
			}
			case 5: {
				Throwable it = (Throwable) obj;
				// The error is swallowed and replaced by a Book built with null for every argument
				// except the integer, passed to jn.u_2.s.
				Book book = new Book(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
				return jn.u_2.s(book);
			}
			case 6: {
				Throwable it = (Throwable) obj;
				// Only a JsonException with status 429 is replaced by
				// BookDownloadingLimitException. Every other error, including other status codes,
				// goes to jn.u_2.n unchanged.
				boolean shouldThrow = it instanceof JsonException && ((JsonException) it).statusCode == 429;
				if (shouldThrow) it = new BookDownloadingLimitException();
				return jn.u_2.n(it);
			}
			case 7: {
				License licence = (License) obj;
				// The Loaded state carries the license, with null as its second argument.
				obj = new LicenseState.Loaded(licence, null);
				return obj;
			}
			case 8: {
				MastheadInfo it = (MastheadInfo) obj;
				return Response.of(it);
			}
			default: {
				// Mode 9 and any other value not matched above ignore the error and return a new
				// empty list.
				Throwable it = (Throwable) obj;
				int i = SearchAdapter.DEFAULT_VALUE;
				return new ArrayList(0);
			}
		}
	}

	public static final ResultMapper SPONSOR_STATUS_MAPPER = new ResultMapper(0);

	public static final ResultMapper EMPTY_ARRAY_ON_ERROR = new ResultMapper(1);

	public static final ResultMapper ARTICLE_LIST_MAPPER = new ResultMapper(2);

	public static final ResultMapper PAGE_SET_MAPPER = new ResultMapper(3);

	public static final ResultMapper CID_LIST_MAPPER = new ResultMapper(4);

	public static final ResultMapper BOOK_ERROR_MAPPER = new ResultMapper(5);

	public static final ResultMapper DOWNLOAD_LIMIT_MAPPER = new ResultMapper(6);

	public static final ResultMapper LICENSE_MAPPER = new ResultMapper(7);

	public static final ResultMapper MASTHEAD_MAPPER = new ResultMapper(8);

	public static final ResultMapper EMPTY_LIST_MAPPER = new ResultMapper(9);
	/**
	 * Set once at construction. Any value outside 0 to 8 takes the default branch.
	 */
	public final int mode;

	public ResultMapper(int i) {
		this.mode = i;
	}
}
