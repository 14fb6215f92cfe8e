package startscreen;

import android.content.DialogInterface;

import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;

/**
 * A start screen picked in the settings screen (kind 8): it is stored and shown on its row.
 */
public final class StartScreenChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public StartScreenChoiceListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsViewModel viewModel = fragment.getViewModel();
        viewModel.getSettings().setStartScreenIndex(which);
        fragment.getBinding().sectionGeneral.itemStartScreen.setDescription(fragment.getString(viewModel.getStartScreenTitle()));
        dialog.dismiss();
    }
}
