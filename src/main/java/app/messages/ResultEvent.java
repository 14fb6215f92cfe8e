package app.messages;

/** A one-off result for a screen to show, with the value it carries. */
public class ResultEvent {
    public final Object value;

    public ResultEvent(Object value) {
        this.value = value;
    }
}
