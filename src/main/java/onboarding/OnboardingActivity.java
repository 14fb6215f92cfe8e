package onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pdi.android.hc.R;

/**
 * The onboarding screen, opened by Main for a result once onboarding is pending. Skipping finishes it; its
 * trial button finishes it with the arguments of the sign-in that onboarding opens (skip button, onboarding text,
 * the trial's prompt after signing in, no registration confirmation).
 */
public class OnboardingActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 4100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity);
        findViewById(R.id.skip_button).setOnClickListener(new InAppMessageClickListener(this, 11));
        findViewById(R.id.onboarding_trial).setOnClickListener(v -> {
            Intent signIn = new Intent();
            for (String flag : new String[]{"show_skip_button", "show_onboarding_text", "navigate_to_trial_dialog", "skip_registration_confirmation"}) {
                signIn.putExtra(flag, true);
            }
            setResult(RESULT_OK, signIn);
            finish();
        });
    }
}
