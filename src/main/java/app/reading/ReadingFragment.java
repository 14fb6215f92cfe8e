package app.reading;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Set;

import app.issue.Article;

/** The page that reads articles; it remembers the articles that failed to load. */
public class ReadingFragment extends Fragment {
    public final Set<Article> failedArticles = new LinkedHashSet<>();

    public void onArticleError(Article article) {
        failedArticles.add(article);
    }
}
