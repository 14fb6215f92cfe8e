package app.account;

import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in account; state() holds the current one, or null when nobody is signed in.
 */
public class Account {
    public static final MutableLiveData<Account> STATE = new MutableLiveData<>();

    public final String id;

    public Account(String id) {
        this.id = id;
    }

    public static MutableLiveData<Account> state() {
        return STATE;
    }
}
