package app.activation;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import app.model.ResultHolder;

/**
 * Start-element listener whose kind picks what it keeps. Kind 0 keeps the element's display-name
 * attribute in the holder, for the end listener of the same element to read.
 */
public final class IndexedStartListener implements StartElementListener {

    public final ResultHolder holder;
    public final int kind;

    public IndexedStartListener(ResultHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        switch (kind) {
            case 0:
            default:
                holder.value = attributes.getValue("display-name");
        }
    }
}
