package catalogextras;

import app.core.ServiceLocator;

/**
 * What a catalog update adds to the server's titles: whether the custom catalog shipped with the
 * app is read as well.
 */
public final class CatalogExtras {
    private CatalogExtras() {
    }

    public static jn.u_2<Boolean> load() {
        return jn.u_2.r(() -> ServiceLocator.getInstance().getAppConfiguration().catalog.customCatalogEnabled);
    }
}
