/*
 * Serves as a one-argument Kotlin function on a Boolean: true makes the search model fetch
 * suggestions, and false hands the localized network-error text to the model's error holder
 * through m.
 */
package app.publications2;

import app.core.ServiceLocator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkStateHandler extends Lambda implements Function1 {
    public final SearchViewModel2 viewModel;

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            this.viewModel.fetchSuggestions();
        } else {
            this.viewModel.error.m(ServiceLocator.getInstance().appContext.getString(com.evsanor.pdi.android.hc.R.string.error_network_error));
        }
        return Unit.INSTANCE;
    }

    public NetworkStateHandler(SearchViewModel2 searchViewModel2) {
        // super(1) gives the Lambda an arity of one, matching Function1.
        super(1);
        this.viewModel = searchViewModel2;
    }
}
