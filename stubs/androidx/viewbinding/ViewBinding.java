// Stand-in for androidx.viewbinding.ViewBinding (AndroidX view binding runtime), which the Maven
// registry here doesn't serve: the one interface that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
