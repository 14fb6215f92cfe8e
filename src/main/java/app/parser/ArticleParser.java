package app.parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.articles.TextBlock;
import app.issue.Article;
import app.issue.SourceType;
import issue.Issue;

/**
 * Reads an article object of a server response, each key under either spelling: the id, language, title, subtitle,
 * byline, the text (a block per line), whether it is only a preview, the issue it belongs to (its id, publication
 * name and date), its number of comments, the source of an author's post (with the author's profile id) and its related
 * stories, its images (their id on the image server, size and caption) and an HTML block after the text; pages and
 * tags start empty.
 */
public final class ArticleParser {
    private ArticleParser() {
    }

    public static Article parse(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        Article article = new Article();
        article.id = string(object, "Id", "id");
        article.language = string(object, "Language", "language");
        article.title = block(string(object, "Title", "title"));
        article.subtitle = block(string(object, "Subtitle", "subtitle"));
        article.byline = block(string(object, "Byline", "byline"));
        article.blocks = new ArrayList<>();
        String text = string(object, "Text", "text");
        if (text != null) {
            for (String line : text.split("\n")) {
                article.blocks.add(new TextBlock(line));
            }
        }
        article.isPreview = Boolean.parseBoolean(string(object, "IsPreview", "isPreview"));
        String issueId = string(object, "IssueId", "issueId");
        if (issueId != null) {
            article.issue = new Issue();
            article.issue.id = issueId;
            article.issue.serverId = issueId;
            article.issue.title = string(object, "PublicationName", "publicationName");
            article.issue.date = SourceType.parseIssueDate(issueId);
        }
        // An HTML block (type 3) follows the text, with its HTML as the block's style.
        String html = string(object, "Html", "html");
        if (html != null) {
            TextBlock block = new TextBlock("");
            block.type = 3;
            TextBlock.Style style = new TextBlock.Style();
            style.kind = TextBlock.StyleKind.HTML;
            style.html = html;
            block.styles.add(style);
            article.blocks.add(block);
        }
        article.tags = new ArrayList<>();
        article.images = new ArrayList<>();
        if (object.has("Images")) {
            for (JsonElement element : object.getAsJsonArray("Images")) {
                JsonObject imageJson = element.getAsJsonObject();
                app.issue.ImageUrlBuilder image = new app.issue.ImageUrlBuilder();
                image.uuid = java.util.UUID.fromString(string(imageJson, "Id", "id"));
                image.size = new issue.ImageSize(imageJson.get("Width").getAsInt(), imageJson.get("Height").getAsInt());
                image.caption = block(string(imageJson, "Caption", "caption"));
                article.images.add(image);
            }
        }
        article.pages = new ArrayList<>();
        String page = string(object, "Page", "page");
        if (page != null) {
            app.issue.IssuePage issuePage = new app.issue.IssuePage();
            issuePage.pageNumber = Integer.parseInt(page);
            article.pages.add(issuePage);
            article.page = issuePage;
        }
        article.relatedArticles = new ArrayList<>();
        if (object.has("RelatedArticles")) {
            for (JsonElement related : object.getAsJsonArray("RelatedArticles")) {
                article.relatedArticles.add(parse(related));
            }
        }
        if (object.has("Source")) {
            article.source = SourceType.fromJson(object.getAsJsonObject("Source"));
            article.source.userId = string(object.getAsJsonObject("Source"), "UserId", "userId");
            article.sourceType = article.source;
        }
        String comments = string(object, "CommentsCount", "commentsCount");
        if (comments != null) {
            article.commentsCount = Integer.parseInt(comments);
        }
        return article;
    }

    private static TextBlock block(String text) {
        return text != null ? new TextBlock(text) : null;
    }

    private static String string(JsonObject json, String key, String otherKey) {
        if (json.has(key) && !json.get(key).isJsonNull()) {
            return json.get(key).getAsString();
        }
        if (json.has(otherKey) && !json.get(otherKey).isJsonNull()) {
            return json.get(otherKey).getAsString();
        }
        return null;
    }
}
