/*
 * Removes events older than a cutoff in milliseconds, first handing per-transport counts of those
 * rows to a callback built on the store, then returning how many rows were deleted.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import app.events.y_2;

public final class OldEventsDeleter
  implements y_2.a_2
{
  public final long cutoffMs;
  public final y_2 helper;
  
  public OldEventsDeleter(y_2 paramStore, long paramLong)
  {
    this.helper = paramStore;
    this.cutoffMs = paramLong;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    paramObject = (SQLiteDatabase)paramObject;
    y_2 localStore = this.helper;
    long l = this.cutoffMs;
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(l);
    y_2.C(((SQLiteDatabase)paramObject).rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", arrayOfString), new androidx.fragment.app.u_2(localStore, 2));
    // Uses the same cutoff argument as the count query, matching the rows just counted.
    return Integer.valueOf(((SQLiteDatabase)paramObject).delete("events", "timestamp_ms < ?", arrayOfString));
  }
}
