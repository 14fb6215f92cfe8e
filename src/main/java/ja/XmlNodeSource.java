package ja;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.catalog.Newspaper;
import app.xml.XmlNode;

/**
 * Reads the latest issues of a service's titles out of a response tree (kind 2): one Newspaper per
 * "issue" element, from its attributes.
 */
public final class XmlNodeSource implements Callable<List<Newspaper>> {
    public final XmlNode response;
    public final int kind;

    public XmlNodeSource(XmlNode response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final List<Newspaper> call() throws ParseException {
        List<Newspaper> newspapers = new ArrayList<>();
        if (this.response == null) {
            return newspapers;
        }
        for (XmlNode issue : this.response.children) {
            if (!"issue".equals(issue.name)) {
                continue;
            }
            Newspaper newspaper = new Newspaper();
            newspaper.cid = issue.getAttribute("cid");
            newspaper.latestDate = date(issue.getAttribute("date-latest"));
            newspaper.activatedDate = date(issue.getAttribute("date-activated"));
            newspaper.expungeVersion = issue.getAttribute("expunge-version");
            newspaper.layoutVersion = number(issue.getAttribute("layout-version"));
            newspaper.radioDisabled = number(issue.getAttribute("radio-disabled"));
            newspaper.issueVersion = number(issue.getAttribute("issue-version"));
            newspaper.previewWidth = number(issue.getAttribute("preview-width"));
            newspaper.previewHeight = number(issue.getAttribute("preview-height"));
            newspapers.add(newspaper);
        }
        return newspapers;
    }

    private static Date date(String value) throws ParseException {
        return value == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
    }

    private static int number(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
