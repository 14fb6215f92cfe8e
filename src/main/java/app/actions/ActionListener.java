package app.actions;

import android.app.Activity;

import com.google.gson.JsonElement;

import java.util.Collections;

import app.dialogs.CollectionEditDialog;
import app.pageset.ArticleSource2;
import io.reactivex.functions.Consumer;

/** Kind 3: a shared page set was loaded; the user saves it to collections in the edit dialog. */
public final class ActionListener implements Consumer<JsonElement> {
    public final Activity activity;
    public final ArticleSource2 source;
    public final int kind;

    public ActionListener(Activity activity, ArticleSource2 source, int kind) {
        this.activity = activity;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(JsonElement pageSet) {
        new CollectionEditDialog(activity, source.service, pageSet, Collections.singleton(source.id), null).show();
    }
}
