package dialogs;

import androidx.fragment.app.DialogFragment;

import translation.Translator;

/**
 * Lets the reader pick the language to translate into; the choice is handled by
 * account.LibraryDialogClickListener and passed on to the listener.
 */
public class TranslationLanguageDialog extends DialogFragment {
    public Translator.Language selectedLanguage;
    public Listener listener;

    public interface Listener {
        void onLanguageSelected(Translator.Language language);
    }
}
