package billing;

import java.util.Objects;

import javax.inject.Provider;

import model.holder.ItemHolder;
import network.ServiceConfig;
import pager.ArticlePager;
import purchase.PurchaseInfo;

/**
 * Builds a new PurchaseInfo on each get() call; the pager is only null-checked.
 */
public final class PurchaseProviderFactory implements Provider {
    public final ArticlePager pager;
    public final Provider serviceConfigProvider;
    public final Provider itemHolderProvider;

    public PurchaseProviderFactory(ArticlePager pager, Provider serviceConfigProvider, Provider itemHolderProvider) {
        this.pager = pager;
        this.serviceConfigProvider = serviceConfigProvider;
        this.itemHolderProvider = itemHolderProvider;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(pager);
        return new PurchaseInfo((ServiceConfig) serviceConfigProvider.get(), (ItemHolder) itemHolderProvider.get());
    }
}
