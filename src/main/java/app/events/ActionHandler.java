/*
 * Adapts three stored objects to three unrelated callbacks: a billing consume result, a database
 * step and a popup menu click. Each method casts the same three fields to its own types, so an
 * instance works only with the callback it was built for.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import com.android.billingclient.api.Purchase;
import com.evsanor.pressreader.android.core.net.RestRequest;

import account.HomeFragment;
import app.actions.TaggedAction;
import app.actions.TaggedErrorConsumer;
import billing.BillingManager;
import app.profile.ExternalAccount;

import app.events.k_2;
import app.events.y_2;

public final class ActionHandler
  implements y_2.a_2, androidx.appcompat.widget.d0.a_2
{
  public final Object item;
  public final Object owner;
  public final Object query;
  
  public ActionHandler(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    this.owner = paramObject1;
    this.item = paramObject2;
    this.query = paramObject3;
  }
  
  /**
   * Stores the string in item and the account in query, the reverse of the parameter order,
   * because onMenuItemClick reads them back from those fields.
   */
  public ActionHandler(HomeFragment paramHomeFragment, ExternalAccount paramAccount, String paramString)
  {
    this.owner = paramHomeFragment;
    this.query = paramAccount;
    this.item = paramString;
  }
  
  public final void onConsumeResult(m3.f_2 paramResult, String paramString)
  {
    Purchase localPurchase = (Purchase)this.owner;
    BillingManager localManager = (BillingManager)this.item;
    kotlin.jvm.functions.Function0 localCallback = (kotlin.jvm.functions.Function0)this.query;
    // Result code zero means the consume succeeded; any other code logs and calls consume again
    // with the same purchase and callback, so within this method the callback runs only after a
    // success.
    if (paramResult.a == 0)
    {
      ot.a_2.a_3 localTree = ot.a_2.a;
      localTree.o("Payment");
      localTree.a("item consumed: " + localPurchase);
      localManager.consuming.c(Boolean.FALSE);
      localCallback.invoke();
      return;
    }
    ot.a_2.a_3 localTree = ot.a_2.a;
    localTree.a(androidx.activity.result.c_2.e(localTree, "Payment", "error: ").append(paramResult.a).append(" consuming item: ")
            .append(localPurchase).append(", trying again").toString());
    localManager.consume(localPurchase, localCallback);
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    y_2 localStore = (y_2)this.owner;
    String localStatement = (String)this.item;
    String localQuery = (String)this.query;
    paramObject = (SQLiteDatabase)paramObject;
    ((SQLiteDatabase)paramObject).compileStatement(localStatement).execute();
    y_2.C(((SQLiteDatabase)paramObject).rawQuery(localQuery, null), new k_2(localStore, 1));
    ((SQLiteDatabase)paramObject).compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
    return null;
  }
  
  @Override
  public final void onMenuItemClick(MenuItem paramMenuItem)
  {
    HomeFragment localFragment = (HomeFragment)this.owner;
    ExternalAccount localAccount = (ExternalAccount)this.query;
    String localValue = (String)this.item;
    int i = HomeFragment.$stable;
    int j = paramMenuItem.getItemId();
    // Item id 1 starts the REST call below, id 2 opens the external system named by the stored
    // string, and any other id is ignored.
    if (j != 1)
    {
      if (j == 2) {
        localFragment.openExternalSystem(localValue);
      }
      return;
    }
    mn.a_2 localDisposables = localFragment.disposables;
    String id = localAccount.getId();
    jn.u_2 localSingle = new RestRequest(android.support.v4.media.b_2.c(),
            android.support.v4.media.c_2.b("profile/ExternalSystems/", id)).execute();
    jn.b_2 localCompletable = new sn.k_2<>(localSingle).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    TaggedAction localAction = new TaggedAction(localFragment, 1);
    TaggedErrorConsumer localErrorConsumer = new TaggedErrorConsumer(localFragment, 3);
    rn.f_2 localObserver = new rn.f_2(localErrorConsumer, localAction);
    // The observer is subscribed first and then passed to the fragment's disposables container.
    localCompletable.a(localObserver);
    localDisposables.b(localObserver);
  }
}
