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

    /** Shown, where the configuration lets articles be translated, as the button that asks for a translation; activated once one is done. */
    public void setState(app.model.Resource<Boolean> state) {
        setVisibility(app.core.ServiceLocator.getInstance().getAppConfiguration().reading.translationEnabled ? VISIBLE : GONE);
        setActivated(state instanceof app.model.Resource.Loaded && Boolean.TRUE.equals(state.getData()));
    }

    public enum Mode {
        NONE,
        TRANSLATION,
        AUTO_TRANSLATION,
        DEFAULT
    }
}
