package app.publications2;

import app.catalog.Newspaper;
import app.download.NewspaperViewHolder;
import io.reactivex.functions.Consumer;

/**
 * Updates a view from a loaded value; kind picks the view. Kind 4: a NewspaperViewHolder takes
 * the newspaper as stored now and shows its favourite state.
 */
public final class ViewUpdateConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ViewUpdateConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4: {
                NewspaperViewHolder holder = (NewspaperViewHolder) target;
                Newspaper newspaper = (Newspaper) value;
                holder.newspaper = newspaper;
                holder.favorite = newspaper.isFavorite;
                holder.updateFavoriteState();
                return;
            }
        }
    }
}
