package app.navigation;

import android.content.Intent;

/**
 * The main activity as the receiver of account dialogs' results.
 */
public interface MainActivityAccount {
    void onDialogResult(int requestCode, int resultCode, Intent data);
}
