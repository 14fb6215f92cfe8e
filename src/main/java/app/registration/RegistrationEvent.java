package app.registration;

import android.util.SparseArray;

import app.base.ViewEvent;
import registration.RegistrationField;

/** What the user did on the create-account form. */
public interface RegistrationEvent extends ViewEvent {

    /** The form passed its checks; fields are keyed by view id. */
    final class Submitted implements RegistrationEvent {
        public final SparseArray<RegistrationField> fields;

        public Submitted(SparseArray<RegistrationField> fields) {
            this.fields = fields;
        }
    }

    final class Cancelled implements RegistrationEvent {
        public static final Cancelled INSTANCE = new Cancelled();
    }
}
