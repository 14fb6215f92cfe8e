package model;

/**
 * A contact link on a page: type says what it opens (Phone, Email, Url or Page) and value is the
 * number, address or page.
 */
public class ActionLink {
    public final String type;
    public final String value;

    public ActionLink(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
