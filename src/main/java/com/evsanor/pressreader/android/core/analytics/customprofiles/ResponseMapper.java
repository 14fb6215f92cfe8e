/*
 * Implements one RxJava Function whose behaviour is fixed by the integer code passed to the
 * constructor, so each public constant is a shared, stateless mapper for one step in a reactive
 * chain. apply switches on that code, casts its input to the type that case expects and returns
 * the converted value. A wrong input type therefore fails with ClassCastException, and the JSON
 * cases throw when the expected member is missing.
 */
package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import app.parser.ArticleParser;

import articlestore.ArticleStore;

import common.JsonListParser;

import purchases.BookPurchaseResult;

import results.ResultStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jn.o_2;
import jn.u_2;

import lo.s_2;

public final class ResponseMapper implements io.reactivex.functions.Function {
    public static final ResponseMapper WRAP_RESPONSE = new ResponseMapper(0);
    public static final ResponseMapper FIRST_ARTICLE = new ResponseMapper(1);
    public static final ResponseMapper FIRST_VALUE = new ResponseMapper(2);
    public static final ResponseMapper EMPTY_ARRAY_ON_ERROR = new ResponseMapper(3);
    public static final ResponseMapper ID = new ResponseMapper(4);
    public static final ResponseMapper PRODUCTS_TO_OBSERVABLE = new ResponseMapper(5);
    public static final ResponseMapper FREE_BOOK_PRODUCT = new ResponseMapper(6);
    public static final ResponseMapper PARSE_ARRAY = new ResponseMapper(7);
    public static final ResponseMapper RESULT_STATUS = new ResponseMapper(8);
    public static final ResponseMapper EMPTY_LIST_ON_ERROR = new ResponseMapper(9);
    public static final ResponseMapper JSON_NULL_ON_ERROR = new ResponseMapper(10);
    public static final ResponseMapper COLLECTIONS = new ResponseMapper(11);
    /** A (key, flag) pair gives its key. */
    public static final ResponseMapper INSTANCE = new ResponseMapper(12);

    /**
     * Selects the case in apply. The constructor accepts any int, and any code other than 0 to 10
     * and 12 takes the default case, which returns the "collections" array.
     */
    public final int switching_field;

    public ResponseMapper(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Codes 0 to 10 and 12 have their own case; 11 (COLLECTIONS) and any other code fall through to
        // default.
        switch (this.switching_field) {
            case 0:
                // Wraps the registration response and ignores nothing else.
                return new ProgressDialogCallback((RegistrationResponse) obj);
            case 1:
                JsonElement articlesResponse = (JsonElement) obj;
                ArrayList items = ArticleStore.items;
                // Parses only the first element of the "Articles" array. An empty array makes
                // JsonArray.get throw IndexOutOfBoundsException, and a missing member fails on the
                // null array.
                return ArticleParser.parse(articlesResponse.getAsJsonObject().getAsJsonArray("Articles").get(0).getAsJsonObject());
            case 2:
                ko.h_2 it = (ko.h_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Returns field a of the input as a String. The cast fails if that field holds
                // another type.
                return (String) it.a;
            case 3:
                // Ignores its input and returns a new empty array on every call, so callers never
                // share or mutate one instance.
                return new JsonArray();
            case 4:
                // Expects an object with an "id" member. If the member is absent, get returns null
                // and the call throws NullPointerException.
                return ((JsonElement) obj).getAsJsonObject().get("id").getAsString();
            case 5:
                List activeBooksProducts = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeBooksProducts, "activeBooksProducts");
                return o_2.j(activeBooksProducts);
            case 6:
                List products = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
                Iterator it2 = products.iterator();
                Object next;
                // First product whose price is zero
                do {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it2.next();
                } while (((BookPurchaseProduct) next).price != 0.0f);
                BookPurchaseProduct bookPurchaseProduct = (BookPurchaseProduct) next;
                // Always returns a wrapped result: Found for a free product, or the NotFound
                // singleton when none exists or the list is empty.
                return bookPurchaseProduct != null ? u_2.s(new BookPurchaseResult.Found(bookPurchaseProduct)) : u_2.s(BookPurchaseResult.NotFound.INSTANCE);
            case 7:
                JsonElement arrayResponse = (JsonElement) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayResponse, "it");
                return JsonListParser.parse(arrayResponse.getAsJsonArray());
            case 8:
                JsonElement it3 = (JsonElement) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "result");
                ResultStatus resultStatus = ResultStatus.UNKNOWN;
                if (it3.isJsonObject()) {
                    JsonObject asJsonObject = it3.getAsJsonObject();
                    if (asJsonObject.has("status")) {
                        // A present "status" member is converted by fromCode. A non-numeric value
                        // makes getAsInt throw instead of yielding UNKNOWN.
                        return ResultStatus.Companion.fromCode(asJsonObject.get("status").getAsInt());
                    }
                }
                // UNKNOWN covers arrays, primitives, JsonNull and objects with no "status" member.
                return resultStatus;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Checks that the Throwable is non-null, then returns the same s_2.a value
                // whatever the error was.
                return s_2.a;
            case 10:
                return JsonNull.INSTANCE;
            case 12:
                return ((kotlin.Pair) obj).getFirst();
            default:
                JsonElement response2 = (JsonElement) obj;
                int blockCount = ArticleToolsBlock.blockCount;
                return response2.getAsJsonObject().getAsJsonArray("collections");
        }
    }
}
