package com.appboy.ui.inappmessage.views;

import android.view.View;

import java.util.Collections;

import app.dialogs.CollectionEditDialog;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * One click listener class for several views; kind picks what a click does and what owner is.
 * Kind 5, the gift campaign's open button, has no case: the campaign's load already claims the issue. Kind 18: an article's paywall button. Kind 20: the collection dialog's remove row takes the bookmarks out of every collection.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // The manage row of the subscription in the account settings opens the store's
                // subscriptions page.
                ((androidx.fragment.app.Fragment) owner).startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/account/subscriptions?package=" + view.getContext().getPackageName())));
                return;
            }
            case 12: {
                // The retry button of the home screen's status view loads the hub again.
                ((galvevex.home.HomeFragment) owner).viewModel.refresh();
                return;
            }
            case 18:
                // The paywall button under an article's preview.
                ArticleDetailsView.onPaywallClick((ArticleDetailsView) owner);
                return;
            case 19: {
                // The add-photo button of a comment: the user picks an image, which the activity
                // hands to the add view's uploadAttachment.
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*");
                util.ContextUtils.activityOf(view.getContext()).startActivityForResult(intent, listeners.AddVideoClickListener.REQUEST_ATTACHMENT);
                return;
            }
            case 20: {
                CollectionEditDialog dialog = (CollectionEditDialog) owner;
                dialog.showProgress();
                dialog.loadCollections(Collections.emptySet());
                return;
            }
        }
    }
}
