/*
 * Implements several small callbacks in one class and picks behaviour by the kind number for the
 * two that vary: combining four resources or building a tuple, and combining two resources or
 * pairing user bundles with catalog bundles. The other callbacks ignore kind: reading one long
 * from a cursor, launching a custom tab intent, and parsing a JSON object into a builder. Resource
 * combines follow one precedence: cleared wins, then idle, then error, then success.
 */
package app.events;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.util.SparseArray;

import app.bundles.UserBundle;
import app.model.Resource;
import app.resource.ResourceUtils;
import app.tuple.Quadruple;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.events.y_2;

public final class TaggedFunction
  implements y_2.a_2, w8.f_2.a_2, v9.a_2.a_3, nn.g_2, nn.c_2
{
  public static final TaggedFunction FIRST = new TaggedFunction(1);
  public static final TaggedFunction SECOND = new TaggedFunction(2);
  public static final TaggedFunction THIRD = new TaggedFunction(3);
  public static final TaggedFunction FOURTH = new TaggedFunction(4);
  public static final TaggedFunction FIFTH = new TaggedFunction(5);
  public static final TaggedFunction SIXTH = new TaggedFunction(6);
  public static final TaggedFunction SEVENTH = new TaggedFunction(7);
  /** The two-resource combine of kind 4. */
  public static final TaggedFunction INSTANCE = FOURTH;
  /**
   * Only 3 changes four-argument behaviour and only 4 and 5 are distinguished in f; every other
   * kind falls to the default branches.
   */
  public final int kind;
  
  public TaggedFunction(int paramInt)
  {
    this.kind = paramInt;
  }
  
  @Override
  public final Object a(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
  {
    switch (this.kind)
    {
    case 3: 
      // Kind 3 only packs its four arguments into a Quadruple in order, with no state check.
      return new Quadruple<>((SparseArray)paramObject1, (TrialEligibilityResponse)paramObject2, (List)paramObject3, (Boolean)paramObject4);
    default: 
    {
      Resource first = (Resource)paramObject1;
      Resource second = (Resource)paramObject2;
      Resource third = (Resource)paramObject3;
      Resource fourth = (Resource)paramObject4;
      Resource combined;
      // Only the first three resources decide the state; the fourth contributes data and, last in
      // line, an error message. Example: first idle and second error gives Idle, since idle is
      // tested before error.
      if (!(first instanceof Resource.Cleared) && !(second instanceof Resource.Cleared) && !(third instanceof Resource.Cleared))
      {
        if (!ResourceUtils.isIdle(first) && !ResourceUtils.isIdle(second) && !ResourceUtils.isIdle(third))
        {
          if (!ResourceUtils.isError(first) && !ResourceUtils.isError(second) && !ResourceUtils.isError(third))
          {
            combined = new Resource.Success<>(ResourceUtils.collectData(first, second, third, fourth), false);
          }
          else
          {
            // the first error message found among the four resources
            String message = first instanceof Resource.Error ? ((Resource.Error)first).message
                    : second instanceof Resource.Error ? ((Resource.Error)second).message
                    : third instanceof Resource.Error ? ((Resource.Error)third).message
                    : fourth instanceof Resource.Error ? ((Resource.Error)fourth).message : "";
            // The error still carries whatever data the four resources hold.
            combined = new Resource.Error<>(message, true, ResourceUtils.collectData(first, second, third, fourth), 8);
          }
        }
        else
        {
          combined = new Resource.Idle<>(ResourceUtils.collectData(first, second, third, fourth), 2);
        }
      }
      else
      {
        combined = new Resource.Cleared<>();
      }
      return combined;
    }
    }
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    Cursor localCursor = (Cursor)paramObject;
    h5.b_2 encoding = y_2.f;
    paramObject = Long.valueOf(0L);
    // An empty cursor yields 0 instead of throwing.
    if (localCursor.moveToNext()) {
      paramObject = Long.valueOf(localCursor.getLong(0));
    }
    return paramObject;
  }
  
  @Override
  public final void b(Context paramContext, p.f_2 paramBuilder, String paramString, Runnable paramRunnable)
  {
    TaggedFunction localTaggedFunction = w8.f_2.i;
    o.e localIntent = paramBuilder.b.a();
    // A null package leaves the intent free for the system to choose the handler.
    if (paramString != null) {
      localIntent.a.setPackage(paramString);
    }
    // Devices reporting the org.chromium.arc feature get the trusted web activity launch extra.
    if (paramContext.getPackageManager().hasSystemFeature("org.chromium.arc")) {
      localIntent.a.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
    }
    localIntent.a(paramContext, paramBuilder.a);
    // The runnable runs right after the launch call returns, not when the launched screen closes.
    if (paramRunnable != null) {
      paramRunnable.run();
    }
  }
  
  @Override
  public final Object c(JsonReader paramJsonReader)
    throws IOException
  {
    ga.d_2 encoder = v9.a_2.a;
    paramJsonReader.beginObject();
    u9.q.b_2 builder = new u9.q.b_2();
    while (paramJsonReader.hasNext())
    {
      String str = paramJsonReader.nextName();
      // Keys frames, name and importance fill the builder; any other key is skipped, so unknown
      // fields do not break parsing.
      switch (str)
      {
      case "frames": 
        builder.c = v9.a_2.c(paramJsonReader, x2.g_2.d);
        break;
      case "name": 
      {
        String name = paramJsonReader.nextString();
        if (name == null) {
          throw new NullPointerException("Null name");
        }
        builder.a = name;
        break;
      }
      case "importance": 
        builder.b = paramJsonReader.nextInt();
        break;
      default: 
        paramJsonReader.skipValue();
      }
    }
    paramJsonReader.endObject();
    // Builds after endObject, so the whole object must be consumed first.
    return builder.a();
  }
  
  @Override
  public final Object f(Object paramObject1, Object paramObject2)
  {
    switch (this.kind)
    {
    case 4: 
    {
      Resource localResource = (Resource)paramObject1;
      Resource otherResource = (Resource)paramObject2;
      // Kind 4 and the default branch both delegate to ResourceUtils.combine.
      return ResourceUtils.combine(localResource, otherResource);
    }
    case 5: 
    {
      Resource bundleResource = (Resource)paramObject1;
      Resource userResource = (Resource)paramObject2;
      Resource result;
      // For kind 5, cleared in either input wins, then idle, then error; a non-error, non-idle
      // pair that is not fully successful becomes Cleared.
      if (!(bundleResource instanceof Resource.Cleared) && !(userResource instanceof Resource.Cleared))
      {
        boolean idle = ResourceUtils.isIdle(bundleResource);
        ArrayList list = null;
        if (!idle && !ResourceUtils.isIdle(userResource))
        {
          if (!ResourceUtils.isError(bundleResource) && !ResourceUtils.isError(userResource))
          {
            if (ResourceUtils.isSuccess(bundleResource) && ResourceUtils.isSuccess(userResource))
            {
              Iterable userBundles = (List)userResource.getData();
              // A null user list also yields Cleared, while an empty one yields an empty Success.
              if (userBundles != null)
              {
                list = new ArrayList<>();
                // pair each user bundle with the catalog bundle of the same product id
                for (UserBundle userBundle : (Iterable<UserBundle>)userBundles)
                {
                  Iterable bundles = (List)bundleResource.getData();
                  Bundle bundle;
                  if (bundles != null)
                  {
                    Object match = null;
                    Iterator iterator = bundles.iterator();
                    while (iterator.hasNext())
                    {
                      Object next = iterator.next();
                      // The catalog id is a string parsed as an int, so a non-numeric id throws
                      // NumberFormatException; the first match wins. Example: user bundles with
                      // product ids 7 and 9 against catalog ids "7" and "12" give one pair, and
                      // the unmatched 9 is dropped.
                      if (Integer.parseInt(((Bundle)next).productId) == userBundle.product.id)
                      {
                        match = next;
                        break;
                      }
                    }
                    bundle = (Bundle)match;
                  }
                  else
                  {
                    bundle = null;
                  }
                  ko.h_2 pair;
                  if (bundle != null) {
                    pair = new ko.h_2<>(userBundle, bundle);
                  } else {
                    pair = null;
                  }
                  if (pair != null) {
                    list.add(pair);
                  }
                }
              }
              result = list == null ? new Resource.Cleared<>() : new Resource.Success<>(list, false);
            }
            else
            {
              result = new Resource.Cleared<>();
            }
          }
          else
          {
            // Error message and flag are both taken from the two inputs through ResourceUtils.
            result = new Resource.Error<>(ResourceUtils.errorMessage(bundleResource, userResource), ResourceUtils.errorFlag(bundleResource, userResource), null, 12);
          }
        }
        else
        {
          // Idle carries no data here, unlike the four-way combine.
          result = new Resource.Idle<>(null, 3);
        }
      }
      else
      {
        result = new Resource.Cleared<>();
      }
      return result;
    }
    default: 
    {
      Resource localResource = (Resource)paramObject1;
      Resource otherResource = (Resource)paramObject2;
      return ResourceUtils.combine(localResource, otherResource);
    }
    }
  }
}
