/*
 * Reads the first column of the cursor's next row as a long and pairs it with the timestamp given
 * at construction in a new n5.f_2.
 */
package app.events;

import android.database.Cursor;

import app.events.y_2;

public final class CursorToRecord
  implements y_2.a_2
{
  public final long timestamp;
  
  public CursorToRecord(long paramLong)
  {
    this.timestamp = paramLong;
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    long l = this.timestamp;
    paramObject = (Cursor)paramObject;
    ((Cursor)paramObject).moveToNext();
    long l1 = ((Cursor)paramObject).getLong(0);
    n5.f_2.a_2 builder = new n5.f_2.a_2();
    builder.a = l1;
    builder.b = l;
    return new n5.f_2(l1, l);
  }
}
