package com.evsanor.pressreader.android.view;

/** Article text with links: the column the article's text blocks are added to. */
public class ArticleText extends android.widget.LinearLayout {
    /** The views around the text (title, subtitle, byline, copyright) that selection may cover. */
    public android.widget.TextView[] articleViews;
    public LinkListener listener;

    public ArticleText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArticleViews(android.widget.TextView title, android.widget.TextView subtitle,
            android.widget.TextView byline, android.widget.TextView copyright) {
        articleViews = new android.widget.TextView[] {title, subtitle, byline, copyright};
    }

    /** A text block added to the column offers copy, select all and share on a long press. */
    @Override
    public void addView(android.view.View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof android.widget.TextView) {
            child.setOnLongClickListener(new app.feed.cards.ArticleLongClickListener(this, (android.widget.TextView) child));
        }
    }

    public void setListener(LinkListener listener) {
        this.listener = listener;
    }

    /** Clears the selection when a new touch starts. */
    public void resetSelection() {
        clearSelection();
    }
    /** The selection mode: 0 none, other values while a selection or its dialog is open. */
    public static int mode;
    /** Set when the class is first used; read by callers to start that. */
    public static int $r8$clinit;
    /** The text view whose text is being selected, or null. */
    public android.widget.TextView selectionView;

    /** Ends any selection: the text view it was on is no longer selectable. */
    public void clearSelection() {
        if (selectionView != null) {
            selectionView.setTextIsSelectable(false);
            selectionView = null;
        }
        mode = 0;
    }

    /** Lets the user select text in the view. */
    public void enableSelection(android.widget.TextView textView) {
        selectionView = textView;
        textView.setTextIsSelectable(true);
        mode = 1;
    }

    /** The string in the language of the text being selected (the view's resources). */
    public String getLocalizedString(int id) {
        return selectionView.getContext().getString(id);
    }

    /** The selected text, or all the text when nothing is selected. */
    public CharSequence getSelectedText() {
        CharSequence text = selectionView.getText();
        int start = selectionView.getSelectionStart();
        int end = selectionView.getSelectionEnd();
        return start >= 0 && end > start ? text.subSequence(start, end) : text;
    }

    /** Selects all of the view's text. */
    public void selectAll() {
        CharSequence text = selectionView.getText();
        if (text instanceof android.text.Spannable) {
            android.text.Selection.selectAll((android.text.Spannable) text);
        }
    }

    /** The dialog opened on the selection was closed, so the selection ends. */
    public void onDialogDismissed() {
        mode = 0;
    }

    public interface LinkListener {
        void onLinkClick(String url);
    }
}
