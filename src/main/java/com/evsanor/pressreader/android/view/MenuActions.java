package com.evsanor.pressreader.android.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.feed.cards.ContextMenuPopup;
import app.feed.cards.MenuItemClickListener;

/**
 * The actions of an article text's selection menu: copy (row 0), select all (row 1), share
 * (row 2).
 */
public final class MenuActions implements AdapterView.OnItemClickListener {
    public final ArticleText articleText;
    public final ContextMenuPopup popup;

    public MenuActions(ArticleText articleText, ContextMenuPopup popup) {
        this.articleText = articleText;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 2) {
            share();
        } else {
            new MenuItemClickListener(this).onItemClick(parent, view, position, id);
        }
    }

    public void copy() {
        Context context = articleText.selectionView.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("article", articleText.getSelectedText()));
        articleText.clearSelection();
    }

    public void selectAll() {
        articleText.selectAll();
    }

    public void share() {
        Context context = articleText.selectionView.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, articleText.getSelectedText().toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        articleText.clearSelection();
    }
}
