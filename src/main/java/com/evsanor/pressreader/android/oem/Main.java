package com.evsanor.pressreader.android.oem;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.evsanor.pressreader.android.core.RouterFragment;

/** The main activity. */
public class Main extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public Dialog activeDialog;
    public RouterFragment dialogRouterFragment;
    public app.main.MainViewModel viewModel = new app.main.MainViewModel();

    /** Shows the active dialog. */
    public void showDialog() {
        if (activeDialog != null) {
            activeDialog.show();
        }
    }
}
