/*
 * A one-argument Kotlin lambda, hence super(1), that casts its input to Resource, passes it to the
 * PublicationViewModel's onPublicationsLoaded and returns Unit, so callers get no value back.
 */
package app.publications2;

import app.model.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultObserver extends Lambda implements Function1 {
    public final PublicationViewModel presenter;

    @Override
    public final Object invoke(Object o) {
        Resource resource = (Resource) o;
        this.presenter.onPublicationsLoaded(resource);
        return Unit.INSTANCE;
    }

    public ResultObserver(PublicationViewModel publicationViewModel) {
        super(1);
        this.presenter = publicationViewModel;
    }
}
