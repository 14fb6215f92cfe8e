// Stands in for the Braze (Appboy) SDK's base content card view, which no registry here serves:
// a is its card click handler under an obfuscated name. It logs the click on the card and opens
// the card's link.
package com.appboy.ui.contentcards.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.appboy.models.cards.Card;
import com.appboy.ui.actions.UriAction;

public class BaseContentCardView extends FrameLayout {
    public BaseContentCardView(Context context) {
        super(context);
    }

    public static void a(BaseContentCardView cardView, Card card, UriAction action, View view) {
        if (card != null) {
            card.logClick();
        }
        if (action != null) {
            cardView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, action.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
