package z;

import java.util.List;

import com.evsanor.pressreader.android.pageslider.PageSliderView$PageLoader;

/** The app's runnable posted to a page view. Kind 7: the page loader (target) loads the pages (value). */
public final class s_2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public s_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PageSliderView$PageLoader) target).load((List<?>) value);
    }
}
