package com.evsanor.pressreader.android.reading.nativeflow;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;

/** The badge over a translated article; mode tells how the translation was made. */
public class TranslationBadgeView extends AppCompatTextView {
    public Mode mode = Mode.NONE;

    public TranslationBadgeView(Context context) {
        super(context);
    }

    public TranslationBadgeView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Hidden with no translation; shown while it loads and after, activated once it is done. */
    public void setState(app.model.Resource<Boolean> state) {
        setVisibility(state instanceof app.model.Resource.None ? GONE : VISIBLE);
        setActivated(state instanceof app.model.Resource.Loaded && Boolean.TRUE.equals(state.getData()));
    }

    public enum Mode {
        NONE,
        TRANSLATION,
        AUTO_TRANSLATION,
        DEFAULT
    }
}
