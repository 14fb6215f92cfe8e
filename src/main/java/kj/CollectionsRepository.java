package kj;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Keeps the user's collections, with a cache file. */
public class CollectionsRepository {
    public final Context context;

    public CollectionsRepository(Context context) {
        this.context = context;
    }

    /** Writes the collections to the cache file. */
    public void saveCache(JsonElement collections) throws IOException {
        try (OutputStream out = context.openFileOutput("collections_cache", Context.MODE_PRIVATE)) {
            out.write(collections.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
