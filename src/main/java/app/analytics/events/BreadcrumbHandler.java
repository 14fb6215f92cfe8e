package app.analytics.events;

/**
 * Records one breadcrumb line.
 */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
