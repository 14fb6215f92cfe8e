package app.dispatch2;

import android.text.TextUtils;
import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonObject;

import app.dialogs.CollectionEditDialog;
import app.dialogs.DialogErrorConsumer;

/**
 * Kind 28: the collection form's save button creates the collection, or renames the edited one,
 * keeps the server's answer among the device's collections, then goes back to the list with the
 * collections read again. An empty name is refused.
 */
public final class OnClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public OnClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            // Kind 8: the hot spot button shows the name of the hot spot the device is in.
            hotspots.HotSpot hotSpot = app.core.ServiceLocator.getInstance().getArticleService().currentHotSpot;
            if (hotSpot.info != null && !TextUtils.isEmpty(hotSpot.info.title)) {
                android.widget.Toast.makeText(view.getContext(), hotSpot.info.title, android.widget.Toast.LENGTH_SHORT).show();
            }
            return;
        }
        CollectionEditDialog dialog = (CollectionEditDialog) owner;
        String name = dialog.labelName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            dialog.labelName.setError(dialog.getContext().getString(R.string.collection_name_empty));
            return;
        }
        Collection edited = dialog.collection;
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("isPublic", dialog.makePublic.isChecked());
        RestRequest request = new RestRequest(dialog.collectionController.service,
                edited == null ? "collections/" : String.format("collections/%s/", edited.id));
        request.setBody(body);
        dialog.showProgress();
        dialog.disposables.b((edited == null ? request.post() : request.put())
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(result -> {
                    dialog.collectionController.store.applyChange(new com.google.gson.Gson().fromJson(result, Collection.class), app.sync.ChangeType.ADDED);
                    dialog.dismissProgress();
                    dialog.showBookmarkView();
                    dialog.refreshCollections();
                }, new DialogErrorConsumer(dialog, 1)));
    }
}
