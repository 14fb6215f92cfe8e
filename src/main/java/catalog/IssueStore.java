package catalog;

/**
 * The app graph's issue store binding: RadioProviders.forIssues fills it with the filters.FilterSource
 * that the newspaper database reads.
 */
public final class IssueStore {
}
