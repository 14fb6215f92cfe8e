package pages;

/**
 * A page of the reader (a newspaper or article page) inside the app's router. The settings
 * screen offers the accordion only while one is open.
 */
public class PageFragment extends base.PageFragment {
}
