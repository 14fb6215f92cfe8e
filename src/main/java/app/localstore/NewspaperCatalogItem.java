/*
 * Newspaper thumbnail model whose click runs the base model's click handling and then disables the
 * service locator's notification manager.
 */
package app.localstore;

import android.content.Context;
import android.view.View;

import app.catalog.Newspaper;
import app.core.ServiceLocator;
import mn.CompositeDisposable;
import thumbnails.NewspaperThumbnailModel;
import kotlin.jvm.internal.Intrinsics;

public final class NewspaperCatalogItem extends NewspaperThumbnailModel {

    public NewspaperCatalogItem(Newspaper newspaper, CompositeDisposable compositeDisposable, String str, int width, int height) {
        super(newspaper, compositeDisposable, str, width, height, false, false, false, null, 480);
    }

    @Override
    public final void onClick(Context context, View view, boolean fromUser) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onClick(context, view, fromUser);
        // This runs after the base click, so notifications are turned off only if the base
        // handling returns without throwing.
        ServiceLocator.getInstance().notificationManager.setEnabled(false);
    }
}
