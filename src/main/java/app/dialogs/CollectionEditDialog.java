/*
 * A resizable dialog for putting bookmarks into collections and for creating, editing and deleting
 * those collections. onCreate inflates the layout, and bindViews wires the views and subscribes to
 * ResetEvent and CollectionEvent on the EventBus. loadLabels then fetches collections through
 * collectionController and installs the resulting adapter. All panels live in one layout and are
 * switched with showPanel, while the save button's text, colour and enabled state follow the
 * adapter's selection. Every subscription is kept in disposables, and one progressDialog is shared
 * by the operations that wait on the network.
 */
package app.dialogs;

import account.AccountConsumer;
import account.DialogDismissListener;
import account.LibraryDialogClickListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.Set;

import jn.u_2;

import app.catalog3.NewspaperLoader;

import app.model.NetworkUtils;
import common.ItemMapper;

import bus.EventBus;

import device.DeviceUtils;

import app.issue.Article;

import tasks.ProfileTask;

import tasks.ProfileTaskBase;

import store.CollectionStore;

import app.core.ServiceLocator;

import ui.dismiss.DismissListener;

import app.observers.ViewClickListener;

import app.dispatch2.ButtonClickListener;

import app.dispatch2.OnClickHandler;

import callbacks.CollectionRemoveCallback;

import progress.CancelListener;

public class CollectionEditDialog extends ResizableDialog {

    /**
     * 450 density-independent pixels converted to pixels; this caps the width set in resize.
     */
    public static final int MAX_WIDTH = (int) (450 * DeviceUtils.density);
    /**
     * True when the dialog was opened with at least one bookmark id. It switches updateSaveButton
     * to preset mode and makes showContent reveal the bookmark deletion view.
     */
    public boolean hasPreset;
    public Collection collection;
    public Service service;
    /**
     * Volatile because several callbacks show and clear it; null means no progress dialog is held.
     */
    public volatile ProgressDialog progressDialog;
    public app.collections.CollectionsAdapter adapter;
    /**
     * Set only by the five-argument constructor. loadLabels, loadCollections, refreshCollections,
     * removeCollection and updateSaveButton all read it.
     */
    public ProfileTaskBase collectionController;
    public View labelList;
    public View createLabel;
    public TextView createLabelButton;
    public TextView deleteLabelButton;
    public View backButton;
    public TextView doneButton;
    public TextView titleView;
    public TextInputLayout labelName;
    public CheckBox makePublic;
    public mn.a_2 disposables = new mn.a_2();
    public LinearLayout bookmarksContainer;
    public RecyclerView bookmarks;
    public View bookmarkDeletionView;

    public CollectionEditDialog(Context context, Service service, Set<String> bookmarkIds) {
        super(context);
        this.service = service;
        hasPreset = bookmarkIds != null && bookmarkIds.size() > 0;

        setOnDismissListener(new DismissListener(this, 1));
    }

    /**
     * Keeps the current height and sets the width to 90% of the display, capped at MAX_WIDTH.
     * Example: a 1080 px wide display at density 3 gives 972 px, under the 1350 px cap. A 2560 px
     * display at density 2 gives 2304 px, which is cut to 900 px.
     */
    @Override
    public void resize() {
        Point size = DeviceUtils.getDisplaySize(getContext());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window w = getWindow();
        // Copying the window's attributes first keeps every other layout value unchanged.
        lp.copyFrom(w.getAttributes());

        lp.width = (int) (size.x * 0.9);
        lp.width = lp.width > MAX_WIDTH ? MAX_WIDTH : lp.width;

        w.setAttributes(lp);
    }

    public CollectionEditDialog(Context context, Service service, JsonElement bookmarkData, Set<String> bookmarkIds, Article article) {
        this(context, service, bookmarkIds);
        collectionController = new ProfileTask(service, article, bookmarkData, bookmarkIds);
    }

    /**
     * Clears collection first, so switching panels drops any collection that was loaded for
     * editing.
     */
    public void showPanel(int labelListVisibility, int saveLabelVisibility, int doneButtonVisibility, int titleRes) {
        collection = null;
        labelList.setVisibility(labelListVisibility);
        createLabel.setVisibility(saveLabelVisibility);
        doneButton.setVisibility(doneButtonVisibility);
        titleView.setText(titleRes);
    }


    /**
     * Passes the preset to collectionController.save and observes the result on the main thread.
     * Success goes to AccountConsumer. Errors go to DialogErrorConsumer kind 1, which dismisses
     * the progress dialog and shows a connection error.
     */
    public final void loadCollections(Set<Collection> preset) {
        disposables.b(collectionController.save(preset)
                .p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .w(go.a_2.c)
                .u(new AccountConsumer(this, 9), new DialogErrorConsumer(this, 1)));
    }

    public void close() {
        dismiss();
    }

    /**
     * With doRemove false, only a confirmation dialog is shown; its delete button is handled by
     * LibraryDialogClickListener with the same collection and callback. With doRemove true, the
     * progress dialog is shown and the collection is deleted.
     */
    public final void removeCollection(Collection collection, Runnable onRemovedCallback, boolean doRemove) {
        if (!doRemove) {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(getContext(), R.style.Theme_Pressreader_Info_Dialog_Alert);
            builder.j(R.string.btn_delete);
            builder.c(R.string.dialogs_dlg_confirm_delete_collection);
            builder.g(R.string.btn_delete, new LibraryDialogClickListener(this, collection, onRemovedCallback, 1));
            builder.d(R.string.btn_cancel, DialogDismissListener.DISMISS_LISTS);
            builder.a().show();
        } else {
            showProgress();
            CollectionStore store = collectionController.store;
            Service controllerService = collectionController.service;
            u_2 request;
            // Online the collection is deleted on the server, otherwise locally
            if (NetworkUtils.isOnline()) {
                String collectionId = collection.id;
                // The server path is built from the collection id; for example, id 42 gives
                // "collections/42/".
                request = new RestRequest(controllerService, String.format("collections/%s/", collectionId)).delete();
            } else {
                request = u_2.r(new NewspaperLoader(store, collection, 1));
            }
            // Results arrive on the main thread, and success goes to CollectionRemoveCallback.
            // Errors go to CollectionEventConsumer kind 2, whose default branch dismisses the
            // progress dialog and shows the error.
            disposables.b(request
                    .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .C(new CollectionRemoveCallback(this, collection, onRemovedCallback, 6), new CollectionEventConsumer(this, 2)));
        }
    }

    public final void dismissProgress() {
        if (this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            // Set to null so that the next showProgress builds a fresh dialog.
            this.progressDialog = null;
        }
    }

    public final void showError(Throwable th) {
        // Shows the throwable's message under the connection error title.
        ServiceLocator.getInstance().getBillingProvider().createErrorDialog(getContext(), ServiceLocator.getInstance().appContext.getResources().getString(R.string.error_connection), th.getMessage()).show();
    }

    /**
     * Uses the bookmarks list's window token, so it works only after bindViews has run.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) ServiceLocator.getInstance().appContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.bookmarks.getWindowToken(), 0);
    }

    public final void showProgress() {
        // A new dialog is built only when none is showing, so repeated calls during one operation
        // reuse the visible one. Touching outside cancels it, and cancelling is handled by
        // CancelListener kind 3.
        if (this.progressDialog == null || !this.progressDialog.isShowing()) {
            this.progressDialog = ServiceLocator.getInstance().getBillingProvider().buildProgress(getContext(),
                    ServiceLocator.getInstance().appContext.getResources().getString(R.string.dlg_processing), true, null);
            this.progressDialog.setCanceledOnTouchOutside(true);
            this.progressDialog.setOnCancelListener(new CancelListener(this, 3));
        }
    }

    /**
     * Must run after the content view is set, because every lookup here reads the inflated layout.
     */
    public void bindViews() {

        this.labelList = findViewById(R.id.label_list);
        this.createLabel = findViewById(R.id.create_label);

        this.createLabelButton = (TextView) findViewById(R.id.create_label_button);
        this.deleteLabelButton = (TextView) findViewById(R.id.delete_label_button);

        this.backButton = findViewById(R.id.dialog_back);
        this.doneButton = (TextView) findViewById(R.id.dialog_done);
        this.titleView = (TextView) findViewById(com.appboy.R.id.title);

        this.bookmarkDeletionView = findViewById(R.id.bookmark_deletetion_view);
        this.bookmarkDeletionView.setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 20));


        this.labelName = (TextInputLayout) findViewById(R.id.label_name);

        this.makePublic = (CheckBox) findViewById(R.id.label_make_public);


        this.bookmarks = (RecyclerView) findViewById(R.id.bookmarks);
        this.bookmarksContainer = (LinearLayout) findViewById(R.id.bookmarks_container);

        this.bookmarks.setLayoutManager(new LinearLayoutManager(getContext()));

        this.createLabelButton.setText(ServiceLocator.getInstance().appContext.getString(R.string.collection_save).toUpperCase());
        this.deleteLabelButton.setText(ServiceLocator.getInstance().appContext.getString(R.string.btn_delete).toUpperCase());

        this.backButton.setOnClickListener(new ButtonClickListener(this, 14));
        this.doneButton.setOnClickListener(new com.appboy.ui.inappmessage.views.b_2(this, 18));



        this.createLabelButton.setOnClickListener(new OnClickHandler(this, 28));
        this.deleteLabelButton.setOnClickListener(new ViewClickListener(this, 23));

        // A ResetEvent leads to updateSaveButton through DialogUpdateConsumer kind 1. A
        // CollectionEvent is dispatched by its action in CollectionEventConsumer kind 1.
        this.disposables.b(EventBus.instance.listen(events.ResetEvent.class).k(new DialogUpdateConsumer(this, 1)));
        this.disposables.b(EventBus.instance.listen(events.CollectionEvent.class).k(new CollectionEventConsumer(this, 1)));
    }

    /**
     * ItemMapper maps the collections into the adapter object that DialogUpdateConsumer kind 0
     * installs. Errors go to CollectionEventConsumer kind 0, which shows them.
     */
    public void loadLabels() {
        disposables.b(collectionController.getCollections(false)
                .o(new ItemMapper(this.collectionController, 14))
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(new DialogUpdateConsumer(this, 0), new CollectionEventConsumer(this, 0)));
    }

    /**
     * Called only once the adapter is set, because updateSaveButton reads the adapter's selection.
     */
    public void showContent() {
        findViewById(R.id.progressMessage).setVisibility(View.GONE);
        bookmarksContainer.setVisibility(View.VISIBLE);

        if (hasPreset) {
            bookmarkDeletionView.setVisibility(View.VISIBLE);
        }

        updateSaveButton();
    }

    /**
     * Returns to the create panel with an empty name, no error and the delete button hidden;
     * editing a collection starts from this state.
     */
    public final void resetForm() {
        showPanel(View.GONE, View.VISIBLE, View.GONE, R.string.collection_options);
        labelName.getEditText().setText(null);
        labelName.setError(null);
        deleteLabelButton.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard before switching back to the bookmark list panel.
     */
    public void showBookmarkView() {
        hideKeyboard();
        showPanel(View.VISIBLE, View.GONE, View.VISIBLE, R.string.bookmark);
    }

    public void refreshCollections() {
        disposables.b(collectionController.getCollections(false)
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(new androidx.fragment.app.u_2(this, 12), new errors.ErrorConsumer(this, 8)));
    }

    /**
     * The title feature must be requested before setContentView. setContentView goes through
     * ResizableDialog, which attaches the listener that calls resize on later layout changes.
     * bindViews needs the inflated views before loadLabels can install the adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.edit_bookmark_layout, null));

        bindViews();
        loadLabels();

        resize();
    }

    /**
     * Without a preset, the button reads save and is enabled, in green, only when at least one
     * collection is selected. With a preset, it reads delete when nothing is selected and save
     * otherwise. In that mode it is enabled only when matchesPreset returns false and the
     * controller is editable, showing red for delete, green for save and grey when disabled.
     * Example: preset mode, empty selection, editable and matchesPreset false give an enabled red
     * delete button.
     */
    public final void updateSaveButton() {
        int selectedLabels = adapter.selected.size();
        boolean hasSelection = selectedLabels > 0;
        if (!hasPreset) {
            doneButton.setText(R.string.collection_save);
            doneButton.setEnabled(hasSelection);
            doneButton.setTextColor(getContext().getResources().getColor(!hasSelection ? R.color.grey_1 : R.color.pressreader_main_green));
        } else {
            Set<Collection> preset = adapter.selected;
            boolean hasPresetChanged = collectionController.matchesPreset(preset);
            doneButton.setText(!hasSelection ? R.string.btn_delete : R.string.collection_save);
            doneButton.setEnabled(!hasPresetChanged && collectionController.isEditable());
            doneButton.setTextColor(getContext().getResources().getColor(!hasPresetChanged && collectionController.isEditable() ? (!hasSelection ? R.color.red : R.color.pressreader_main_green) : R.color.grey_1));
        }
    }
}
