package com.appboy.ui.contentcards.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.observers.AccountSettingsFragment;

/**
 * Kind 1: the cancel row of a bought bundle in the account settings opens the store's subscriptions
 * page, where the purchase is cancelled.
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
        AccountSettingsFragment fragment = (AccountSettingsFragment) owner;
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + view.getContext().getPackageName())));
    }
}
