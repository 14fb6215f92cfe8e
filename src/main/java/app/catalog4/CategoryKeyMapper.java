/*
 * A shared one-argument Kotlin function that casts its input to Resource, rejects null through
 * Kotlin's parameter check, and returns ResourceUtils.hasData for it.
 */
package app.catalog4;

import app.model.Resource;
import app.resource.ResourceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryKeyMapper extends Lambda implements Function1 {
    public static final CategoryKeyMapper INSTANCE = new CategoryKeyMapper();

    public CategoryKeyMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(resource, "it");
        return ResourceUtils.hasData(resource);
    }
}
