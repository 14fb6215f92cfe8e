package app.core;

import app.ui.DialogUtils;

/**
 * The UI graph: the application context and its two dialog modules.
 */
public final class UiComponent {
    public final ContextHolder contextHolder;
    public final DialogUtils primaryDialogUtils;
    public final DialogUtils secondaryDialogUtils;

    public UiComponent(ContextHolder contextHolder, DialogUtils primaryDialogUtils, DialogUtils secondaryDialogUtils) {
        this.contextHolder = contextHolder;
        this.primaryDialogUtils = primaryDialogUtils;
        this.secondaryDialogUtils = secondaryDialogUtils;
    }
}
