package pi;

import app.sections.PageEntry;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An issue read aloud: its pages, its sections with their articles, and the playback position
 * (section and article index).
 */
public class RadioIssue {
    public String itemId;
    public Service service;
    public String title;
    public final Map<Integer, PageEntry> pages = new HashMap<>();
    public final List<RadioSection> sections = new ArrayList<>();
    public int sectionIndex;
    public int articleIndex;
    public String issueId;
    public String languageIso;
    /** Ids of the articles played so far, stored with the position. */
    public final org.json.JSONArray openedArticles = new org.json.JSONArray();

    /** The article at the playback position, or null when the position is past the articles. */
    public RadioArticle getCurrentArticle() {
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return null;
        }
        List<RadioArticle> articles = sections.get(sectionIndex).articles;
        return articleIndex >= 0 && articleIndex < articles.size() ? articles.get(articleIndex) : null;
    }

    public int getLastSectionIndex() {
        return sections.size() - 1;
    }

    public int getLastArticleIndex(int section) {
        return sections.get(section).articles.size() - 1;
    }
}
