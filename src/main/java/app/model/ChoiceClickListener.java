package app.model;

import android.content.DialogInterface;

import app.activation.ServiceSelectionCallback;

/**
 * Click handler of dialog choices; kind picks what the click does and what target and argument
 * are. Kind 3: a service was picked from the service chooser (target: ResultHolder marking that a
 * choice was made, argument: ServiceSelectionCallback).
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ChoiceClickListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                ResultHolder chosen = (ResultHolder) target;
                ServiceSelectionCallback callback = (ServiceSelectionCallback) argument;
                chosen.value = Boolean.TRUE;
                dialog.dismiss();
                callback.onSelected(which);
                return;
            }
        }
    }
}
