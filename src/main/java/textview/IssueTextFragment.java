package textview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.articles.TextBlock;
import app.core.ServiceLocator;
import app.library.MyLibraryItem;
import pi.RadioArticle;
import pi.RadioIssue;
import pi.RadioSection;
import repository.IssueRepository;

/**
 * The text of a whole issue; its argument "my_library_item_id" names the item. Each section shows its name, then
 * the title and text of its articles that can be read whole.
 */
public class IssueTextFragment extends TextViewFragment {
    public final mn.a_2 disposables = new mn.a_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout articles = new LinearLayout(requireContext());
        articles.setOrientation(LinearLayout.VERTICAL);
        ScrollView view = new ScrollView(requireContext());
        // The text covers the issue's page beneath it.
        view.setBackgroundResource(com.evsanor.pdi.android.hc.R.color.white);
        view.addView(articles);
        MyLibraryItem item = (MyLibraryItem) ServiceLocator.getInstance().getIssueService().findByRowId(requireArguments().getLong("my_library_item_id"));
        disposables.b(new IssueRepository().loadIssue(item.getIssueId(), item.issueDate, android.support.v4.media.b_2.c())
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).C(issue -> show(articles, issue), ot.a_2::a));
        return view;
    }

    private void show(LinearLayout articles, RadioIssue issue) {
        for (RadioSection section : issue.sections) {
            add(articles, section.name);
            for (RadioArticle article : section.articles) {
                add(articles, article.article.getTitle(true).text);
                for (TextBlock block : article.article.getBlocks()) {
                    add(articles, block.text);
                }
            }
        }
    }

    private void add(LinearLayout articles, String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        articles.addView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.d();
    }
}
