package app.core;

import app.ui.DialogUtils;

public final class UiComponentBuilder {
    public ContextHolder contextHolder;
    public DialogUtils primaryDialogUtils;
    public DialogUtils secondaryDialogUtils;
}
