package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ArticleActionListener
import app.article.ListMode
import app.issue.Article
import app.issue.FeedTag
import app.items.ProgressItem
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import datasource.HomeDataSource
import galvevex.home.BaseFragment

/**
 * The "section" page: a home feed section's title over its articles, as the section's category
 * feed (CategoryProvider) gives them; an article's tap opens its page, read through that feed.
 */
class SectionFragment : BaseFragment(), ArticleActionListener {
    var provider: CategoryProvider? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val section = HomeFeedSection(FeedTag().apply {
            id = requireArguments().getString("section_id")
            name = requireArguments().getString("section_title")
        })
        val provider = CategoryProvider(android.support.v4.media.b_2.c(), section, section.id).also { provider = it }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = section.title })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = HomeDataSource(provider, emptyList(), this@SectionFragment, null, null, ListMode.TopNews, false, null, null, ProgressItem())
            })
        }
    }

    override fun onArticleOpened(article: Article) {
        pageController.openArticle(routerFragment, article, provider)
    }
}
