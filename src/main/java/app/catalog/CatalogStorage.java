package app.catalog;

import android.content.Context;

import app.json.TypeTokens;
import app.runtime.Intrinsics;
import app.types.TypeSupport;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

import java.util.List;

public final class CatalogStorage {
    public final Context context;
    public final TypeSupport.GenericType listType;

    public CatalogStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Holds the full List<Publication> type, so the element type stays known despite erasure.
        this.listType = (TypeSupport.GenericType) TypeTokens.of(List.class, CustomCatalogXmlLoader.Publication.class);
    }
}
