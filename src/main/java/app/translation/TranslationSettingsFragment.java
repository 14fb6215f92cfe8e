package app.translation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.account2.SettingsToggleListener;
import app.translationui.TranslationSettingsBinding;

/** The automatic translation switch; the language choice is enabled only while it is on. */
public class TranslationSettingsFragment extends Fragment {
    private TranslationSettingsBinding binding;
    private TranslationSettingsViewModel viewModel;

    public TranslationSettingsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TranslationSettingsViewModel.class);
        }
        return viewModel;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TranslationSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean on = getViewModel().settings.store.preferences.getBoolean("auto_translation_in_settings", false);
        binding.autoTranslationSwitch.setChecked(on);
        binding.translationLanguageView.setEnabled(on);
        binding.translationLanguageLabel.setEnabled(on);
        binding.autoTranslationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
    }
}
