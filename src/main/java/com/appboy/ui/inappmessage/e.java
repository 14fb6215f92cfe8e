package com.appboy.ui.inappmessage;

import android.view.View;

/**
 * The app's own shared stateless listeners (not an Appboy class: the build only placed it in this
 * package). f: the button of the recommended card as built; RecommendedCardViewHolder sets the
 * button's real action when it binds the card, so this one does nothing.
 */
public final class e {
    public static final View.OnClickListener f = view -> { };
}
