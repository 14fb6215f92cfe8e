/*
 * Consumes results for the home fragment, with the kind code choosing the branch: kind 0 stores
 * the loaded providers and provider map and refreshes accounts, kind 1 opens a URL from a JSON
 * message, and any other kind shows a short toast about the last sign-in account.
 */
package account;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;

import java.util.Map;

import io.reactivex.functions.Consumer;
import util.PairResult;

public final class ResultConsumer2 implements Consumer {
    public final int kind;
    public final HomeFragment target;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = target;
                PairResult result = (PairResult) obj;
                // Only the values of the first map are kept as the provider collection, while the
                // second map is stored whole.
                fragment.providers = ((Map) result.first).values();
                fragment.providerMap = (Map) result.second;
                fragment.refreshAccounts();
                return;
            }
            case 1: {
                HomeFragment fragment = target;
                JsonObject object = (JsonObject) obj;
                // The message must hold a params object whose url member is read as a string.
                fragment.openUrl(object.getAsJsonObject("params").get("url").getAsString());
                return;
            }
            default: {
                HomeFragment fragment = target;
                Toast.makeText(fragment.getContext(), R.string.last_account_for_signin, 0).show();
                return;
            }
        }
    }

    public ResultConsumer2(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.target = homeFragment;
    }
}
