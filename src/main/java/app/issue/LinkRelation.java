package app.issue;

/**
 * How a related link relates to its article: a continuation of its text, or another article.
 */
public enum LinkRelation {
    Continuation,
    Related
}
