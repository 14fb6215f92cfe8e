package app.dispatch;

import android.sax.EndTextElementListener;

import java.util.List;

/**
 * Adds the text of each element it listens to to a list (kind 5: the cids of the user's bundle
 * titles).
 */
public final class TextCollector implements EndTextElementListener {
    public final List<String> texts;
    public final int kind;

    public TextCollector(List<String> texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    @Override
    public final void end(String body) {
        this.texts.add(body);
    }
}
