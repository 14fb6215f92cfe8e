package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evsanor.pdi.android.hc.R;

import app.article.ListMode;
import app.events.CallbackAdapter;
import app.issue.Article;

/**
 * The menu of an article of a list: its title and the list it was opened from. The callback hears
 * what the reader chose.
 */
public class ArticleDialog extends Dialog {
    public final View anchor;
    public Article article;
    public ListMode listMode;
    public CallbackAdapter callback;

    public ArticleDialog(Context context, View anchor) {
        super(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
        this.anchor = anchor;
    }

    @Override
    public void show() {
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new String[]{article.getTitle()}));
        setContentView(list);
        super.show();
    }
}
