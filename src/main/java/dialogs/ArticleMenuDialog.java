package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evsanor.pdi.android.hc.R;

import app.issue.Article;

/**
 * The full menu of one article, opened from the article's context popup.
 */
public class ArticleMenuDialog extends Dialog {
    public final Article article;

    public ArticleMenuDialog(Context context, Article article) {
        super(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
        this.article = article;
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
