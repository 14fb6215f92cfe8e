/*
 * Validates the create-account form and then either submits it or returns to sign-in. onContinue
 * copies the email, password, first-name and last-name texts into the fragment's field models,
 * then checks those views, showing or clearing each error through the fragment's FormErrorDisplay.
 * Only when every check passes does it show a progress dialog and send a Submitted event carrying
 * the models to the fragment's presenter. onBackToSignIn builds an argument bundle and opens the
 * authorization screen.
 */
package app.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ServiceLocator;
import app.xml.XmlElementModel;
import com.evsanor.pressreader.android.accounts.databinding.RegistrationBinding;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.accounts.payment.view.EditTextSpinner;
import com.evsanor.pressreader.android.accounts.payment.view.LabeledEditTextLayout;
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import registration.RegistrationField;
import validation.FormErrorDisplay;

public final class RegistrationSubmitHandler implements CreateAccountView.CreateAccountListener {
    /**
     * Binding, field models, error display and presenter are all read from this fragment at each
     * call.
     */
    public final CreateAccountFragment fragment;

    public RegistrationSubmitHandler(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed check clears valid but never stops the loop, so every failing field gets its error
     * before the decision. Each failure calls requestFocus, so focus ends on the last failing view
     * that was examined.
     */
    @Override // com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView.CreateAccountListener
    public final void onContinue() {
        TextView textView;
        CreateAccountFragment fragment = this.fragment;
        View rootView = ((RegistrationBinding) fragment.getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.rootView");
        SparseArray<XmlElementModel> elementModels = fragment.elementModels;
        // Copy the entered texts into the field models
        for (int fieldId : Arrays.copyOf(new int[]{R.id.user_email, R.id.user_pwd, R.id.user_first_name, R.id.user_last_name}, 4)) {
            RegistrationField registrationField = (RegistrationField) elementModels.get(fieldId);
            View fieldView = rootView.findViewById(fieldId);
            // A field is either a LabeledEditTextLayout wrapping its text view or the text view
            // itself, and both yield the same text.
            if (fieldView instanceof LabeledEditTextLayout) {
                textView = ((LabeledEditTextLayout) fieldView).getTextView();
            } else {
                textView = (TextView) fieldView;
            }
            registrationField.value = textView.getText().toString();
        }
        FormErrorDisplay formErrorDisplay = fragment.formErrorDisplay;
        Context activity = fragment.getActivity();
        View formView = ((RegistrationBinding) fragment.getBinding()).getRoot();
        int[] sources = {R.id.user_email, R.id.user_pwd, R.id.user_first_name, R.id.user_last_name};
        SparseArray<XmlElementModel> models = fragment.elementModels;
        Objects.requireNonNull(formErrorDisplay);
        ArrayList<View> fields = new ArrayList<>();
        // Ids not found in the layout are skipped, so only views present in this form are
        // validated.
        for (int index = 0; index < 4; index++) {
            View source = formView.findViewById(sources[index]);
            if (source != null) {
                fields.add(source);
            }
        }
        boolean valid = true;
        EditText passwordText = null;
        EditText emailText = null;
        EditText confirmText = null;
        String cardType = null;
        for (View field : fields) {
            int id = field.getId();
            RegistrationField model = models.get(id);
            // A view with no field model is passed over by every check.
            if (model != null) {
                if (id == R.id.user_pwd) {
                    passwordText = (EditText) formView.findViewById(R.id.user_pwd);
                } else if (id == R.id.user_confrim_pwd) {
                    confirmText = (EditText) formView.findViewById(R.id.user_confrim_pwd);
                } else if (id == R.id.user_email) {
                    emailText = (EditText) formView.findViewById(R.id.user_email);
                } else if (id == R.id.payment_credit_card_type) {
                    cardType = (String) ((Spinner) formView.findViewById(R.id.payment_credit_card_type)).getSelectedItem();
                } else if (id == R.id.payment_credit_card_expire_month) {
                    View yearView = formView.findViewById(R.id.payment_credit_card_expire_year);
                    // The year is parsed from the selected item's text, whichever spinner type is
                    // used; text that is not a number throws NumberFormatException.
                    int year = yearView instanceof Spinner ? Integer.parseInt(((Spinner) yearView).getSelectedItem().toString()) : Integer.parseInt(((EditTextSpinner) yearView).getSelectedItem().toString());
                    View monthView = formView.findViewById(R.id.payment_credit_card_expire_month);
                    int month;
                    if (monthView instanceof Spinner) {
                        // The month is either a Spinner item id or an EditTextSpinner position. It
                        // is compared with Calendar's zero-based month, so index 0 stands for the
                        // first month.
                        month = (int) ((Spinner) monthView).getSelectedItemId();
                    } else {
                        month = ((EditTextSpinner) monthView).getSelectedItemPosition();
                    }
                    // get(1) and get(2) are Calendar.YEAR and Calendar.MONTH. Example: within the
                    // chosen year, with the calendar month at 5, a selected month of 4 fails while
                    // 5 passes, because only strictly earlier months count as expired.
                    Calendar instance = Calendar.getInstance();
                    View errorLabel = formView.findViewById(R.id.invalid_expiration_date_error_label);
                    // The card has expired when its year, or its month within the current year, has passed
                    if (instance.get(1) > year || (instance.get(1) == year && instance.get(2) > month)) {
                        // The message goes to the inline label when the layout has one, otherwise
                        // to a dialog from the billing provider. A passing date clears the label's
                        // text.
                        if (errorLabel != null) {
                            ((TextView) errorLabel).setText(R.string.error_expiration_date);
                        } else {
                            ServiceLocator.getInstance().getBillingProvider().createErrorDialog(activity, ServiceLocator.getInstance().appContext.getString(R.string.error_dialog_title), ServiceLocator.getInstance().appContext.getString(R.string.error_expiration_date)).show();
                        }
                        valid = false;
                    } else if (errorLabel != null) {
                        ((TextView) errorLabel).setText((CharSequence) null);
                    }
                }
                int errorId = model.errorId;
                if (model.required) {
                    View requiredView = formView.findViewById(id);
                    EditText requiredText;
                    if (requiredView instanceof EditText) {
                        requiredText = (EditText) requiredView;
                    } else {
                        requiredText = ((LabeledEditTextLayout) requiredView).getTextView();
                    }
                    String text = requiredText.getText().toString();
                    // Visibility 0 is View.VISIBLE, so an empty field that is hidden or gone does
                    // not fail.
                    boolean empty = TextUtils.isEmpty(text) && requiredText.getVisibility() == 0;
                    if (empty) {
                        requiredText.requestFocus();
                        // An errorId of 0 means the model has no message of its own, so the
                        // generic required-field message is used.
                        if (errorId == 0) {
                            errorId = R.string.error_empty_required;
                        }
                        formErrorDisplay.showError(requiredText, activity.getString(errorId));
                    } else {
                        // Passing null clears any error left from an earlier attempt.
                        formErrorDisplay.showError(requiredText, null);
                    }
                    if (empty) {
                        valid = false;
                    }
                }
                // Once the email view has been seen, this check runs on that iteration and on each
                // later one, each time setting the same error state. The pattern needs 1 to 256
                // allowed characters, an @, a label, and at least one dotted label: a domain such
                // as host.org passes, while a bare host fails.
                if (emailText != null && !Pattern.matches("[a-zA-Z0-9+._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", emailText.getText().toString())) {
                    emailText.requestFocus();
                    formErrorDisplay.showError(emailText, activity.getString(R.string.error_invalid_email));
                    valid = false;
                } else if (emailText != null) {
                    formErrorDisplay.showError(emailText, null);
                }
                // This runs only after both the password and confirmation views have been found. A
                // mismatch is reported on the confirmation view, not on the password.
                if (!(passwordText == null || confirmText == null)) {
                    boolean equals = passwordText.getText().toString().equals(confirmText.getText().toString());
                    if (!equals) {
                        confirmText.requestFocus();
                        formErrorDisplay.showError(confirmText, activity.getString(R.string.error_passwords_not_match));
                    } else {
                        formErrorDisplay.showError(confirmText, null);
                    }
                    if (!equals) {
                        valid = false;
                    }
                }
                // The number is checked against the pattern for the card type selected in the
                // spinner, and '#' and '*' are accepted alongside digits in the main repeated run.
                // Example: Visa needs a 4 followed by 12 such characters plus an optional 3
                // digits, giving 13 or 16 characters; MasterCard needs 16 characters starting 51
                // to 55; Amex needs 15 starting 34 or 37.
                if (id == R.id.payment_credit_card_number && cardType != null) {
                    EditText cardNumberText = (EditText) formView.findViewById(R.id.payment_credit_card_number);
                    String cardNumber = cardNumberText.getText().toString();
                    // Unknown card types are not checked
                    boolean mismatch = false;
                    if ("Visa".equals(cardType)) {
                        if (!Pattern.matches("^4[0-9#*]{12}(?:[0-9]{3})?$", cardNumber)) {
                            mismatch = true;
                        }
                    } else if ("MasterCard".equals(cardType)) {
                        if (!Pattern.matches("^5[1-5][0-9#*]{14}$", cardNumber)) {
                            mismatch = true;
                        }
                    } else if ("Amex".equals(cardType)) {
                        if (!Pattern.matches("^3[47][0-9#*]{13}$", cardNumber)) {
                            mismatch = true;
                        }
                    } else if ("Diners Club".equals(cardType)) {
                        if (!Pattern.matches("^3(?:0[0-5]|[68][0-9#*])[0-9#*]{11}$", cardNumber)) {
                            mismatch = true;
                        }
                    } else if ("Discover".equals(cardType)) {
                        if (!Pattern.matches("^6(?:011|5[0-9]{2})[0-9#*]{12}$", cardNumber)) {
                            mismatch = true;
                        }
                    } else if ("JCB".equals(cardType)) {
                        if (!Pattern.matches("^(?:2131|1800|35\\d{3})[0-9#*]{11}$", cardNumber)) {
                            mismatch = true;
                        }
                    }
                    if (mismatch) {
                        formView.findViewById(R.id.payment_credit_card_number).requestFocus();
                        formErrorDisplay.showError(cardNumberText, activity.getString(R.string.error_credit_card_number_not_match));
                        valid = false;
                    } else {
                        formErrorDisplay.showError(cardNumberText, null);
                    }
                }
            }
        }
        // Submission starts only when no check failed; otherwise the form stays as it is with its
        // errors shown, and nothing is sent.
        if (valid) {
            fragment.showProgressDialog(new ProgressDialogCallback(fragment, 0), true);
            FormErrorDisplay errorDisplay = fragment.formErrorDisplay;
            SparseArray<XmlElementModel> allModels = fragment.elementModels;
            Objects.requireNonNull(errorDisplay);
            // The new array holds the same model objects under the same keys as the fragment's
            // map. The presenter reads each model's value and xmlId from it.
            SparseArray<RegistrationField> submitted = new SparseArray<>(allModels.size());
            int size = allModels.size();
            for (int index = 0; index < size; index++) {
                int keyAt = allModels.keyAt(index);
                submitted.put(keyAt, allModels.get(keyAt));
            }
            fragment.getPresenter().handleEvent(new RegistrationEvent.Submitted(submitted));
        }
    }

    /**
     * While the presenter is submitting, the new bundle starts as a copy of the fragment's
     * arguments; otherwise it starts empty. Either way, each listed key is then written as a
     * boolean taken from the arguments, defaulting to false when the key or the arguments are
     * missing.
     */
    @Override // com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView.CreateAccountListener
    public final void onBackToSignIn() {
        Bundle bundle;
        CreateAccountFragment fragment = this.fragment;
        CreateAccountFragment.CreateAccountArgs createAccountArgs = CreateAccountFragment.ARGS;
        if (fragment.getPresenter().isSubmitting) {
            bundle = new Bundle(this.fragment.getArguments());
        } else {
            bundle = new Bundle();
        }
        Iterable<String> list = ms.a_2.U(new String[]{"navigate_to_trial_dialog", "skip_registration_confirmation", "show_onboarding_text", "show_skip_button"});
        for (String key : list) {
            Bundle arguments = this.fragment.getArguments();
            boolean value = false;
            if (arguments != null) {
                value = arguments.getBoolean(key, false);
            }
            bundle.putBoolean(key, value);
        }
        ServiceLocator.getInstance().getAccounts().openAuthorization(this.fragment.getDialogRouter(), bundle, false);
    }
}
