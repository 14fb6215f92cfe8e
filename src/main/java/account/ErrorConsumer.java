/*
 * An RxJava Consumer whose action depends on kind, with one shared instance for each kind from 0
 * to 8. Most kinds cast the value to a Throwable and then log it, report it, show it in a toast or
 * drop it. Kind 2 takes a Service, and the default branch sorts a List in place. The value arrives
 * as Object and is cast per branch, so a value of the wrong type throws ClassCastException.
 */
package account;

import android.widget.Toast;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import app.core.ServiceLocator;
import io.reactivex.functions.Consumer;
import logging.Log2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer ACCOUNT_DETAILS_ERROR = new ErrorConsumer(0);
    public static final ErrorConsumer ERROR_TOAST = new ErrorConsumer(1);
    public static final ErrorConsumer SERVICE_ERROR = new ErrorConsumer(2);
    public static final ErrorConsumer THROWABLE_LOG = new ErrorConsumer(3);
    public static final ErrorConsumer IGNORED_ERROR = new ErrorConsumer(4);
    public static final ErrorConsumer COMMENTS_ERROR = new ErrorConsumer(5);
    public static final ErrorConsumer LOG_ERROR_A = new ErrorConsumer(6);
    public static final ErrorConsumer LOG_ERROR_B = new ErrorConsumer(7);
    public static final ErrorConsumer SORT_LIST = new ErrorConsumer(8);
    /**
     * Selects the branch; values from 8 upward all reach the sorting default.
     */
    public final int kind;

    public ErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // functions.Consumer
    public final void accept(Object it) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) it;
                int i = HomeFragment.CLASS_INIT;
                Log2.Logger logger = Log2.LOGGER;
                // Sets the AccountDetails tag on the logger before writing the error.
                logger.tag("AccountDetails");
                logger.error(th);
                return;
            case 1:
                Throwable th2 = (Throwable) it;
                // A null throwable throws NullPointerException here, before any report is made.
                Intrinsics.checkNotNullParameter(th2, "throwable");
                ServiceLocator.getInstance().radioFactory.report(th2);
                return;
            case 2:
                Service service = (Service) it;
                int i2 = Main.CLASS_INIT;
                return;
            case 3:
                Throwable th3 = (Throwable) it;
                Log2.LOGGER.error(th3);
                return;
            case 4:
                Throwable th4 = (Throwable) it;
                // The error is consumed and nothing else happens.
                return;
            case 5:
                Throwable th5 = (Throwable) it;
                int i3 = BaseCommentsThreadView.DEFAULT_VALUE;
                // The toast shows the throwable's message with the long duration (1) on the
                // application context.
                Toast.makeText(ServiceLocator.getInstance().appContext.getApplicationContext(), th5.getMessage(), 1).show();
                return;
            case 6:
                Log2.error((Throwable) it);
                return;
            case 7:
                Log2.error((Throwable) it);
                return;
            default:
                // Sorts the received list in place with the a_2.d comparator, so the list must be
                // mutable.
                Collections.sort((List) it, com.appboy.ui.contentcards.handlers.a_2.d);
                return;
        }
    }
}
