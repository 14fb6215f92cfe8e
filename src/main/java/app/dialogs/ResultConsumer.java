/*
 * One success or error callback shared by unrelated screens; kind decides how target is cast and
 * what happens with the result. Kind 0 fills a CollectionsDialog adapter, kind 1 installs a
 * translation, kind 2 loads a gift image, and kind 3 rebuilds an article binder's state. Any other
 * kind releases the target.
 */
package app.dialogs;

import com.google.gson.JsonElement;

import app.core.ServiceLocator;

import java.util.List;

import app.model.ResultHolder;

import app.download.GiftViewHolder;

import binders.ArticleBinder;

import disposal.Releasable;

public final class ResultConsumer implements nn.e {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        switch (this.kind) {
            case 0:
                CollectionsDialog dialog = (CollectionsDialog) this.target;
                List list = (List) args;
                dialog.adapter.setItems(dialog.toItems(list));
                dialog.adapter.notifyDataSetChanged();
                dialog.showContent();
                break;
            case 1:
                TranslationHost host = (TranslationHost) this.target;
                JsonElement result = (JsonElement) args;
                // The translation is kept in a static field of TranslationHost, so it is shared by
                // all hosts; this host reapplies it straight away.
                TranslationHost.translation = new i18n.Translation(result.getAsJsonObject().getAsJsonObject("translation"));
                host.applyTranslation();
                break;
            case 2:
                GiftViewHolder holder = (GiftViewHolder) this.target;
                config.AppConfig appConfig = (config.AppConfig) args;
                // Relative image paths are resolved against the configured base URL
                if (!holder.item.imageUrl.startsWith("http")) {
                    holder.item.imageUrl = ((config.AppConfig) config.AppConfig.fetch().s()).baseUrl + holder.item.imageUrl;
                }
                // Records which URL was requested for this holder before the image chain targeting
                // holder.imageView runs.
                holder.loadedUrl = holder.item.imageUrl;
                com.bumptech.glide.c_2.e(ServiceLocator.getInstance().appContext)
                        .s(holder.item.imageUrl)
                        .I_2(r4.i_2.H(new transforms.ImageTransformation()))
                        .R(holder.imageView);
                break;
            case 3:
                ArticleBinder arBinder = (ArticleBinder) this.target;
                ResultHolder resultHolder = (ResultHolder) args;

                // A null result leaves the binder's state untouched.
                if (resultHolder != null)
                    arBinder.state.l(arBinder.buildState());
                break;
            default:
                // A failure only releases the target.
                Releasable releasable = (Releasable) this.target;
                Throwable error = (Throwable) args;
                releasable.release();
        }
    }
}
