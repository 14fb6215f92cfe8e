package catalogs;

import androidx.lifecycle.ViewModel;

/**
 * View model of the catalog screen; the DI maps use its class as a key.
 */
public final class CatalogViewModel extends ViewModel {
}
