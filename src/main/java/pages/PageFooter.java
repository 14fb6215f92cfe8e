package pages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The footer under a reader page; a click goes to its listener.
 */
public class PageFooter extends FrameLayout implements PageControl {
    public PageControl.Listener listener;

    public PageFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
