package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evsanor.pdi.android.hc.R;

/** Opens what lies outside the app: the mail app for feedback. */
public final class ExternalNavigator {
    private ExternalNavigator() {
    }

    /** Opens a mail to the feedback address, with body as its text when given. */
    public static void openFeedback(Activity activity, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pref_feedback)));
    }
}
