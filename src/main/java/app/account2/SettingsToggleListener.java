/*
 * Routes a checked-state change to one of three targets chosen by kind. Kind 0 applies the NEWS
 * option on a SocialSettingsFragment's view model. Kind 1 copies the new state to both the news
 * digest and promo checkboxes of a RequestUserInfoView. Any other kind stores the auto-translation
 * setting of a TranslationSettingsFragment and enables or disables its language controls to match.
 */
package app.account2;

import android.widget.CompoundButton;

import app.translation.TranslationSettingsFragment;
import app.translationui.TranslationSettingsBinding;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SettingsToggleListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SocialSettingsFragment socialSettingsFragment = (SocialSettingsFragment) this.target;
                socialSettingsFragment.getViewModel().applyOption(SocialSettingsViewModel.Option.NEWS, isChecked);
                return;
            case 1:
                // Setting both boxes to the same state lets one switch select or clear both
                // subscriptions at once.
                BaseUserInfoView requestUserInfoView = (RequestUserInfoView) this.target;
                requestUserInfoView.newsDigestCheckBox.setChecked(isChecked);
                requestUserInfoView.promoCheckBox.setChecked(isChecked);
                return;
            default:
                TranslationSettingsFragment translationSettingsFragment = (TranslationSettingsFragment) this.target;
                // apply writes the preference asynchronously, so the controls below update without
                // waiting for the write.
                translationSettingsFragment.getViewModel().settings.store.preferences.edit()
                        .putBoolean("auto_translation_in_settings", isChecked).apply();
                TranslationSettingsBinding translationSettingsBinding = (TranslationSettingsBinding) translationSettingsFragment.getBinding();
                translationSettingsBinding.translationLanguageView.setEnabled(isChecked);
                translationSettingsBinding.translationLanguageLabel.setEnabled(isChecked);
                return;
        }
    }
}
