package mapping;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.catalog.Newspaper;
import io.reactivex.functions.Function;

/** Mappings of search responses. */
public final class Mappers {
    /** The publications of a catalog response: its "items", one Newspaper each. */
    public static final Function<JsonElement, List<Newspaper>> PUBLICATIONS_MAPPER = json -> {
        List<Newspaper> newspapers = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement item : json.getAsJsonObject().getAsJsonArray("items")) {
            newspapers.add(gson.fromJson(item, Newspaper.class));
        }
        return newspapers;
    };

    /** A failed request gives an empty list. */
    public static final Function<Throwable, List> EMPTY_LIST_MAPPER = error -> Collections.emptyList();

    private Mappers() {
    }
}
