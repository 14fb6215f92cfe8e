package app.catalog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the publications read back from storage into the index.
 */
public final class PublicationsDataHandler extends Lambda implements Function1 {
    public final PublicationIndex index;

    public PublicationsDataHandler(PublicationIndex index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        this.index.replacePublications((List) obj);
        return Unit.INSTANCE;
    }
}
