package com.evsanor.pressreader.android.reading.nativeflow.model;

import app.articles.ArticleTag;
import app.issue.FeedSectionData;
import app.issue.FeedTag;
import feed.TopicFeed;

/**
 * A section of the home feed that a tag, a followed section or a topic opens. type tells the
 * kind of feed it opens (6 a section, 7 a profile, whose id is "profile_" and the profile id).
 */
public class HomeFeedSection {
    public String id;
    public String name;
    public String title;
    public int type;
    public String locale;
    public Integer sectionId;

    public HomeFeedSection(ArticleTag tag) {
        this(tag.id, tag.name);
    }

    public HomeFeedSection(FeedTag tag) {
        this(tag.id, tag.name);
    }

    public HomeFeedSection(FeedSectionData data) {
        this(data.id, data.name);
    }

    public HomeFeedSection(TopicFeed topic) {
        this(topic.id, topic.name);
    }

    public HomeFeedSection(topics.Topic topic) {
        this(topic.id, topic.name);
    }

    /** A tag's, a followed section's or a topic's section: its feed is the section's (type 6). */
    private HomeFeedSection(String id, String name) {
        this.id = id;
        this.name = name;
        this.title = name;
        this.type = 6;
    }
}
