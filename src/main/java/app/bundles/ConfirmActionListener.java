package app.bundles;

import android.content.DialogInterface;

import app.toolbar.ToolbarActionsModel;

/** The "yes" button of the delete question: deletes the selected My Library items. */
public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final ToolbarActionsModel model;
    public final int kind;

    public ConfirmActionListener(ToolbarActionsModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        model.deleteSelected();
    }
}
