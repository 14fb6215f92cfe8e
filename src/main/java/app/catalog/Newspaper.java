package app.catalog;

import app.library.LibraryItem;
import com.evsanor.pressreader.android.core.catalog.MastheadInfo;
import java.util.Date;

/**
 * A publication of the catalog: one newspaper, magazine, book or document, with the data of its
 * latest issue.
 */
public class Newspaper extends app.model.RadioPublication implements Cloneable, app.model.PublicationItem {

    public String id;
    public String cid;
    public String title;
    public String name;
    public String contentId;
    public String serviceName;
    public String edition;
    public String schedule;
    public String parentCid;
    public String expungeVersion;
    public Date date;
    public Date publishDate;
    public Date latestDate;
    public Date activatedDate;
    public PublicationType publicationType;
    public PublicationType type;
    public MastheadInfo mastheadInfo;
    public boolean favorite;
    public boolean isFavorite;
    public boolean selected;
    public boolean enabled;
    public boolean isFree;
    public boolean languageSupported;
    public int backgroundColor;
    public int issueCount;
    public int issueVersion;
    public int layoutVersion;
    public int previewWidth;
    public int previewHeight;
    public int radioDisabled;
    public int order;
    public int featuredOrder;
    public int rate;
    /** The date of the issue this entry stands for, in lists of latest issues. */
    public Date issueDate;
    public int version;
    public int revision;
    /** The document a Document publication opens, when the catalog attached one. */
    public com.evsanor.pressreader.android.publications.model.Document document;
    /** Pages read right to left. */
    public boolean rtl;
    /** A row shown once above the list that this entry opens. */
    public Newspaper header;

    public Newspaper() {
        super(null, null, null);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The publication of a library item, as far as the item knows it. */
    public static Newspaper fromLibraryItem(LibraryItem item) {
        Newspaper newspaper = new Newspaper();
        newspaper.cid = item.getCid();
        newspaper.title = item.getTitle();
        newspaper.name = item.getTitle();
        newspaper.serviceName = item.getServiceName();
        newspaper.date = item.getIssueDate();
        newspaper.schedule = item.schedule;
        newspaper.publicationType = item.publicationType;
        newspaper.type = item.publicationType;
        return newspaper;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return title;
    }

    public String getEdition() {
        return edition;
    }

    public String getServiceName() {
        return serviceName;
    }

    /** The date of the issue this entry stands for, or else of its latest issue. */
    public Date getIssueDate() {
        return issueDate != null ? issueDate : date;
    }

    /** A supplement belongs to the publication parentCid names. */
    public boolean isSupplement() {
        return parentCid != null;
    }

    /** A title that comes out more than once a day (several editions on one date). */
    public boolean isMultiIssue() {
        return issueCount > 1;
    }

    public boolean isRadioSupported() {
        return radioDisabled == 0;
    }

    /** Stored by ordinal, so the order of the values stays. */
    public enum PublicationType {
        Newspaper,
        Magazine,
        Book,
        Document;

        public String getAnalyticsName() {
            return name().toLowerCase();
        }

        public String getLocalizedName() {
            return name();
        }
    }
}
