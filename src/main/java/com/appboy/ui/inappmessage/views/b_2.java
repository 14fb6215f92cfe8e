package com.appboy.ui.inappmessage.views;

import android.view.View;

import account.AccountsFragment;
import app.core.ServiceLocator;
import transitions.AccountAuthorizer;

/**
 * One click listener class for several views; kind picks what a click does and what owner is.
 * Kind 2: the add-account or sign-in row of AccountsFragment opens the sign-in page.
 */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                AccountsFragment fragment = (AccountsFragment) owner;
                ServiceLocator.getInstance().getAccounts().openSignIn(AccountAuthorizer.routerFor(fragment.requireContext()), null);
                return;
            }
            case 10: {
                // The home screen's edit button opens the editing of the home's publications.
                galvevex.home.HomeFragment fragment = (galvevex.home.HomeFragment) owner;
                fragment.pageController.open(fragment.getDialogRouter(), "home_edit", null, -1);
                return;
            }
            case 16: {
                // The article view's "show original" link undoes its translation.
                com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView articleView = (com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView) owner;
                articleView.showOriginal();
                articleView.listener.onTranslationStateChanged(new app.model.Resource.None<>(), articleView.article);
                return;
            }
            case 18: {
                // The collection dialog's done button saves the ticked collections.
                app.dialogs.CollectionEditDialog dialog = (app.dialogs.CollectionEditDialog) owner;
                dialog.showProgress();
                dialog.loadCollections(dialog.adapter.selected);
                return;
            }
        }
    }
}
