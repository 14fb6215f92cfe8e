package parsers;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import org.xml.sax.Attributes;

import java.util.List;

import app.model.ResultHolder;

/**
 * At each date element of an issue-dates response: a new entry with the element's cid, version and
 * revision attributes goes to the list and becomes the one that the element's text fills.
 */
public final class IssueDateStartListener implements StartElementListener {
    public final ResultHolder<IssueDateInfo> current;
    public final List<IssueDateInfo> dates;
    public final int kind;

    public IssueDateStartListener(ResultHolder<IssueDateInfo> current, List<IssueDateInfo> dates, int kind) {
        this.current = current;
        this.dates = dates;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        IssueDateInfo info = new IssueDateInfo();
        info.cid = attributes.getValue("cid");
        info.version = parseInt(attributes.getValue("version"));
        info.revision = parseInt(attributes.getValue("revision"));
        this.current.value = info;
        this.dates.add(info);
    }

    private static int parseInt(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
