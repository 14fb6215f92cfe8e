package collections;

import android.app.Dialog;
import android.content.Context;

import com.evsanor.pdi.android.hc.R;

/**
 * The dialog in which the reader picks the collections an article is added to.
 */
public class AddToCollectionDialog extends Dialog {
    public final CollectionsView collectionsView;

    public AddToCollectionDialog(Context context) {
        super(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
        collectionsView = new CollectionsView(context);
        setContentView(collectionsView);
    }
}
