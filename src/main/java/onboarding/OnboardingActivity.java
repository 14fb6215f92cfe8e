package onboarding;

import androidx.appcompat.app.AppCompatActivity;

/** The onboarding screens; skipping finishes it. */
public class OnboardingActivity extends AppCompatActivity {
}
