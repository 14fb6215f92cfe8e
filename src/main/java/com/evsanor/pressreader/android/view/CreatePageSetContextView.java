package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view on which the user makes a page set from selected pages; pageSetId is the set's id.
 */
public class CreatePageSetContextView extends FrameLayout {
    /** The size of the page thumbnails against the pages. */
    public static final float scale = 1f;
    public static final float SCALE = scale;

    /** The label that tells how many pages are selected, the page-set actions, and the pages chosen. */
    public android.widget.TextView selectionLabel;
    public final app.menu.MenuActionsAdapter actionsAdapter = new app.menu.MenuActionsAdapter();
    public java.util.Set selection = new java.util.HashSet();

    public void updateSelection(java.util.Set selection) {
        this.selection = selection;
    }

    public int pageSetId;
    /** The pages the set is made from. */
    public PageSelectorView pageSelector;

    public CreatePageSetContextView(Context context) {
        super(context);
    }

    public CreatePageSetContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The popup entries offered for the page set, and where it is made from. */
    public java.util.List<?> menu;
    public app.issue.SourceType sourceType;
    public int code;
    public app.pageset.ArticleSource2 source;
    public Callback callback;
    public com.evsanor.pressreader.android.core.Service service;
    public boolean pageSetEnabled;

    /** The article popup's page-set view: the popup's entries act on the pages chosen here. */
    public CreatePageSetContextView(Context context, java.util.List<?> menu, app.issue.SourceType sourceType, int code,
                                    app.pageset.ArticleSource2 source, Callback callback, com.evsanor.pressreader.android.core.Service service,
                                    boolean pageSetEnabled) {
        super(context);
        this.menu = menu;
        this.sourceType = sourceType;
        this.code = code;
        this.source = source;
        this.callback = callback;
        this.service = service;
        this.pageSetEnabled = pageSetEnabled;
    }

    /** Adds the page info of a server response to the view's page map, keyed by member name. */
    public static void mergePageInfo(CreatePageSetContextView view, java.util.HashMap map, com.google.gson.JsonElement info) {
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : info.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
    }

    /** The host of the view; it is told nothing yet beyond holding the popup. */
    public interface Callback {
    }
}
