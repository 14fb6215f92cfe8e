package callbacks;

import android.sax.EndTextElementListener;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.model.ResultHolder;

/**
 * The text of a date element (yyyy-MM-dd) is the date of the entry its start created.
 */
public final class IssueDateTextListener implements EndTextElementListener {
    public final ResultHolder<IssueDateInfo> current;
    public final int kind;

    public IssueDateTextListener(ResultHolder<IssueDateInfo> current, int kind) {
        this.current = current;
        this.kind = kind;
    }

    @Override
    public final void end(String body) {
        try {
            this.current.value.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(body.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
