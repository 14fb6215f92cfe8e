package ve;

import com.google.gson.JsonElement;

/** Loads a book's details and pushes them to dataRelay. */
public class BookDetailsLoader {
    public final ho.a_2<JsonElement> dataRelay = new ho.a_2<>();
}
