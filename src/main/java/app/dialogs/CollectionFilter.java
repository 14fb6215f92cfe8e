/*
 * Supplies the edit and selection rules of CollectionFilterBase, both read from the current state
 * of a CollectionsDialog.
 */
package app.dialogs;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.List;

public final class CollectionFilter extends adapters.CollectionFilterBase {
    public final CollectionsDialog dialog;

    public CollectionFilter(CollectionsDialog dialog, List list) {
        super(list);
        this.dialog = dialog;
    }

    /**
     * Editing is allowed when the search text is empty, or when it equals the signed-in user's id;
     * a null service or null user info denies it. Example: search text "u1" with userId "u1"
     * returns true.
     */
    @Override
    public final boolean canEdit() {
        if (TextUtils.isEmpty(this.dialog.searchText)) {
            return true;
        }
        CollectionsDialog dialog = this.dialog;
        Service service = dialog.service;
        UserInfo userInfo = null;
        if (service != null) {
            userInfo = service.userInfo;
        }
        return userInfo != null && dialog.searchText.equals(userInfo.userId);
    }

    /**
     * Matches by id against the dialog's selectedCollection; while nothing is selected, every
     * collection reports false.
     */
    @Override
    public final boolean isSelected(Collection collection) {
        CollectionsDialog dialog = this.dialog;
        Collection collection2 = dialog.selectedCollection;
        return collection2 != null && collection.id.equals(collection2.id);
    }
}
