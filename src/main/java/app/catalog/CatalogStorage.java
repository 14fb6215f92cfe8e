/*
 * Holds the Android Context for catalog storage together with a Moshi type token for List of
 * CustomCatalogXmlLoader.Publication, built once at construction; a null context is rejected by
 * the Kotlin null check.
 */
package app.catalog;

import android.content.Context;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

import java.util.List;

public final class CatalogStorage {
    public final Context context;
    public final Type listType;

    public CatalogStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listType = Types.newParameterizedType(List.class, CustomCatalogXmlLoader.Publication.class);
    }
}
