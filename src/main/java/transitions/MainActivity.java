package transitions;

import com.evsanor.pressreader.android.core.RouterFragment;

/** An activity that shows pages in its router. */
public interface MainActivity {
    RouterFragment getRouter();

    RouterFragment getDialogRouter();
}
