package n8;

import com.evsanor.pressreader.android.core.Service;

/** The issue that is open now; reloads when its service changes. */
public abstract class CurrentIssue {
    public final mn.a_2 disposables = new mn.a_2();
    public Service service;

    public abstract void reload();
}
