package app.issue;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.articles.ArticleLink;
import app.pagesets.CollectionItem;
import issue.Issue;
import app.articles.TextBlock;

/**
 * One article of an issue or a feed: its text parts, images, where it sits on the page, the
 * source it came from and the reader's own state for it (collections, comments, language).
 */
public class Article {
    public String id;
    /** The issue the article belongs to; null for a feed article that has no issue. */
    public Issue issue;
    public SourceType source;
    /** The same source, under the name some callers read. */
    public SourceType sourceType;
    public HomeFeedSection section;
    public ArrayList<FeedIssue> feedIssues;

    public TextBlock title;
    public TextBlock subtitle;
    public TextBlock byline;
    public TextBlock annotation;
    public TextBlock copyright;
    public List<TextBlock> blocks;
    public List<String> tags;
    public HashSet<String> hashtags;

    public ArrayList<ImageUrlBuilder> images;
    public ArrayList embeddedImages;
    public ImageUrlBuilder image;
    public String imageUrl;
    /** The banner drawn for an article that has no image. */
    public ImageUrlBuilder placeholderImage;

    public IssuePage page;
    public List<IssuePage> pages;
    /** The rectangles the article covers on its page. */
    public ArrayList<ExpungeRect> areas;
    public RectList rectList;
    public int position;
    /** The three numbers of the reading position that a page update last reported. */
    public int[] readingPosition;
    public ArticleLink link;

    public String language;
    public String languageRegion;
    public String ttsLanguage;
    public String readingSource;
    public boolean isPreview;
    public boolean listenable;
    public String status;
    public String metadata;
    public String filter;

    /** Sets the filter the article is shown under. */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public HashSet<String> lockedIds;

    public String searchQuery;
    public List<String> searchWords;

    public List<Article> relatedArticles;
    /** The related item shown under the article's preview, or null. */
    public Object relatedItem;
    public int similarStoriesCount;
    public int commentCount;
    /** The comment count as the page view updates it. */
    public int commentsCount;
    /** How many more articles the source has in the same issue. */
    public int moreArticlesCount;
    /** Links to related content, such as the continuation of the article. */
    public List<RelatedLink> relatedLinks = new ArrayList<>();

    /** Ids of the collections the article is saved in. */
    public HashSet<String> collectionIds = new HashSet<>();
    /** Set while a change of the collections waits to be sent. */
    public String pendingUuid;

    public ArticleLayout layout;

    public String getId() {
        return id;
    }

    public String getArticleId() {
        return id;
    }

    public String getContentId() {
        return id;
    }

    public String getLongArticleId() {
        return id;
    }

    public String getUniqueId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    public String getIssueId() {
        return source != null ? source.getId() : null;
    }

    public String getIssueKey() {
        return source != null ? source.getIssueKey() : null;
    }

    public Date getIssueDate() {
        return source != null ? source.getDate() : null;
    }

    public String getTitle() {
        return title != null ? title.text : null;
    }

    /** The parts below take the same flag as their callers pass; the part does not depend on it. */
    public TextBlock getTitle(boolean full) {
        return title;
    }

    public TextBlock getHeadline(boolean full) {
        return title;
    }

    /** The article's summary: its annotation block, or null when it has none. */
    public TextBlock getSummary(boolean full) {
        return annotation;
    }

    public Article getDetails(boolean full) {
        return this;
    }

    public SourceType getSourceInfo(boolean full) {
        return source;
    }

    public RectList getRectList(boolean full) {
        return rectList;
    }

    public TextBlock getByline() {
        return byline;
    }

    public TextBlock getAnnotation() {
        return annotation;
    }

    public List<TextBlock> getBlocks() {
        return blocks;
    }

    public List<ImageUrlBuilder> getImages() {
        return images;
    }

    public boolean isFullTextAvailable() {
        return !isPreview;
    }

    public boolean hasComments() {
        return commentCount > 0 || commentsCount > 0;
    }

    public boolean isSaved() {
        return !collectionIds.isEmpty();
    }

    public void setCollections(ArrayList<CollectionItem> collections) {
        collectionIds.clear();
        for (CollectionItem item : collections) {
            collectionIds.add(item.id);
        }
    }

    public void setFeedSection(HomeFeedSection feedSection) {
        this.section = feedSection;
    }

    /** The feed section the article is shown in. */
    public HomeFeedSection resolveSection() {
        return section;
    }

    public void setPosition(int first, int second, int third) {
        this.readingPosition = new int[]{first, second, third};
    }
}
