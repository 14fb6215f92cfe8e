package app.database;

import app.catalog.PublicationIndex;
import app.model.ServiceLookup;
import config.AppConfiguration;
import filters.FilterSource;

/**
 * The newspapers of the catalogue with their filters.
 */
public class FilterDatabase {
    public final ServiceLookup serviceLookup;
    public final PublicationIndex publicationIndex;
    public final AppConfiguration appConfiguration;
    public final FilterSource filterSource;

    public FilterDatabase(ServiceLookup serviceLookup, PublicationIndex publicationIndex, AppConfiguration appConfiguration, FilterSource filterSource) {
        this.serviceLookup = serviceLookup;
        this.publicationIndex = publicationIndex;
        this.appConfiguration = appConfiguration;
        this.filterSource = filterSource;
    }

    /** The newest issue of cid in the library, or null; serviceName is not used to narrow it. */
    public app.library.LibraryItem findLatestIssue(String serviceName, String cid) {
        app.library.LibraryItem latest = null;
        for (app.library.LibraryItem item : app.core.ServiceLocator.getInstance().getIssueService().getItemsByCid(cid)) {
            if (item.getIssueDate() != null && (latest == null || item.getIssueDate().after(latest.getIssueDate()))) {
                latest = item;
            }
        }
        return latest;
    }
}
