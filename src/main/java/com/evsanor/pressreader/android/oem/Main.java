package com.evsanor.pressreader.android.oem;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.evsanor.pressreader.android.core.RouterFragment;

/** The main activity. */
public class Main extends AppCompatActivity {
    public Dialog activeDialog;
    public RouterFragment dialogRouterFragment;

    /** Shows the active dialog. */
    public void showDialog() {
        if (activeDialog != null) {
            activeDialog.show();
        }
    }
}
