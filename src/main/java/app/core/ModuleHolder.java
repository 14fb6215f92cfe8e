/*
 * Holds three mutable module references with no logic of their own.
 */
package app.core;

import app.ui.DialogUtils;

public final class ModuleHolder {

    public DialogUtils contextModule;
    public ContextHolder module;
    public DialogUtils networkModule;

}
