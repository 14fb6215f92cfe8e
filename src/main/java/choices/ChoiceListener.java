package choices;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.settings.SettingsFragment;

/**
 * Single-choice items of the settings screen. Kind 2: a service picked in the debug section's
 * chooser (target: the service names). Kind 3: a theme picked; the activity is made again in it
 * (target: the activity).
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final SettingsFragment fragment;
    public final int kind;

    public ChoiceListener(String[] services, SettingsFragment fragment, int kind) {
        this.target = services;
        this.fragment = fragment;
        this.kind = kind;
    }

    public ChoiceListener(SettingsFragment fragment, FragmentActivity activity, int kind) {
        this.target = activity;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (kind) {
            case 2: {
                String name = ((String[]) target)[which];
                fragment.getViewModel().getServiceManager().setService(name);
                fragment.getBinding().sectionDebug.itemServiceName.setDescription(name);
                break;
            }
            case 3:
                fragment.getViewModel().getSettings().setThemeIndex(which);
                ((FragmentActivity) target).recreate();
                break;
        }
    }
}
