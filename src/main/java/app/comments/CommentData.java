package app.comments;

/** A comment as posted: its id, author, text, votes and place in the thread. */
public class CommentData {
    public String id;
    public String author;
    public String avatarUrl;
    public String text;
    public long date;
    public int likes;
    public int dislikes;
    public int replies;
    public String parentId;
    public int status;
}
