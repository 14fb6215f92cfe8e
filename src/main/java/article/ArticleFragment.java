package article;

import androidx.fragment.app.Fragment;

import reader.ArticleReaderController;
import reading.article.ArticleViewModel;

/**
 * One article's page. When the reader hosts it, the controller opens the article in the reader.
 */
public class ArticleFragment extends Fragment {
    public ArticleReaderController controller;
    public ArticleViewModel viewModel;

    public ArticleViewModel getViewModel() {
        return viewModel;
    }
}
