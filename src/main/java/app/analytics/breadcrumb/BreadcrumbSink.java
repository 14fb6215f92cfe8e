package app.analytics.breadcrumb;

import app.analytics.events.BreadcrumbHandler;

/**
 * A source of breadcrumbs: it passes what it sees to the handler registered with it.
 */
public interface BreadcrumbSink {
    void registerReceiver(BreadcrumbHandler handler);
}
