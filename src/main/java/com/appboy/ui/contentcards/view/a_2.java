package com.appboy.ui.contentcards.view;

import android.view.View;

import app.bundles.BundleProduct;
import viewmodels.SubscriptionViewModel;

/**
 * Kind 1: the cancel row of a bought bundle in the account settings, as CardClickListener kind 1 does it for
 * the bundle's product: a confirmation, whose Yes goes on to the purchase (DialogClickListener 0).
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final Object block;
    public final Object item;
    public final int kind;

    public a_2(Object owner, Object block, Object item, int kind) {
        this.owner = owner;
        this.block = block;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SubscriptionViewModel.PurchasedBundle bundle = (SubscriptionViewModel.PurchasedBundle) item;
        new CardClickListener(owner, block, new BundleProduct(bundle.bundleId, bundle.plan.name), kind).onClick(view);
    }
}
