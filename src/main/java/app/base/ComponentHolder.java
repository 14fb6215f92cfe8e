package app.base;

import app.core.UiComponent;

/**
 * Holds the UI component that ServiceLocator builds.
 */
public final class ComponentHolder {
    public static UiComponent uiComponent;

    private ComponentHolder() {
    }
}
