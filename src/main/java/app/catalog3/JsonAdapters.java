/*
 * Builds one shared JSON configuration when the class loads. It registers FeaturedContent with the
 * label key 'type' and maps the labels 'Publication' and 'Document' to its two subclasses. It then
 * adds a gm.b_2 instance and a date adapter.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.utils.MoshiDateAdapter;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;

import java.util.Collections;
import java.util.Date;

public final class JsonAdapters {
    public static final dm.d0 moshi;

    static {
        dm.d0.a_2 builder = new dm.d0.a_2();
        builder.a(new em.a_2<>(FeaturedContent.class, "type", Collections.emptyList(), Collections.emptyList(), null)
                .b(FeaturedContent.FeaturedContentPublication.class, "Publication")
                .b(FeaturedContent.FeaturedContentDocument.class, "Document"));
        builder.a(new gm.b_2());
        // Date values use MoshiDateAdapter wrapped by nullSafe().
        builder.c(Date.class, new MoshiDateAdapter().nullSafe());
        moshi = new dm.d0(builder);
    }
}
