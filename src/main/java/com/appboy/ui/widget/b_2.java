package com.appboy.ui.widget;

import android.view.View;

import app.core.ServiceLocator;
import app.observers.AccountSettingsFragment;
import transitions.AccountAuthorizer;
import viewmodels.SubscriptionViewModel;

/** Kind 1: the open-title row of a bought title in the account settings opens that title. */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public b_2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AccountSettingsFragment fragment = (AccountSettingsFragment) owner;
        ServiceLocator.getInstance().getNavigationController()
                .openIssue(AccountAuthorizer.routerFor(fragment.getActivity()), ((SubscriptionViewModel.Item) item).cid, null);
    }
}
