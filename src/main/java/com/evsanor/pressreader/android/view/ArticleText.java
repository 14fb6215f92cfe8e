package com.evsanor.pressreader.android.view;

/** Article text with links. */
public class ArticleText {
    public interface LinkListener {
        void onLinkClick(String url);
    }
}
