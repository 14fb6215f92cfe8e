package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.oem.Main;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account2.AccountState;
import app.account2.AuthorizationFragment;
import backend.Backend;
import start.Program;

/** The account jobs as a user reaches them: Main's "account" button, the sign-in button, the sign-in dialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the sign-in dialog from the navigation bar's account button. */
    private static AuthorizationFragment openSignIn(Main main) {
        main.findViewById(R.id.navigation_account).performClick();
        Program.click(main, "Sign in");
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        return (AuthorizationFragment) main.getDialogRouter().getTopBaseFragment();
    }

    @Test
    public void passwordRecoverySucceedsForTheDataSetsAccountAndFailsForAnUnknownOne() {
        Main main = Program.start(backend);
        AuthorizationFragment dialog = openSignIn(main);
        dialog.requireView().findViewById(R.id.authorization_btn_recovery).performClick();
        TextInputLayout name = dialog.requireView().findViewById(R.id.recovery_user_name);
        name.getEditText().setText("nobody@localhost");
        dialog.requireView().findViewById(R.id.recovery_btn_recovery).performClick();
        assertTrue(Program.waitFor(() -> dialog.getViewModel().state.getValue() instanceof AccountState.RecoveryStateError));

        name.getEditText().setText("reader@localhost");
        dialog.requireView().findViewById(R.id.recovery_btn_recovery).performClick();
        assertTrue(Program.waitFor(() -> dialog.getViewModel().state.getValue() instanceof AccountState.RecoveryStateSuccess));
        assertEquals("reader@localhost", ((AccountState.RecoveryStateSuccess) dialog.getViewModel().state.getValue()).userName);
    }
}
