/*
 * Holds a fixed set of 23 distinct integer codes, filled once when the class loads: 1 to 7, 100,
 * 101, 200 to 204, 206, 400, 401, 410, 411, 420, 421, 450 and 451.
 */
package app.catalog3;

import java.util.HashSet;

public final class ErrorCodes {
   /**
    * Public and mutable, so any code can change the set after loading. Lookups compare boxed
    * Integer values through contains.
    */
   public static final HashSet<Integer> RETRYABLE_CODES = new HashSet<>();

   static {
      RETRYABLE_CODES.add(1);
      RETRYABLE_CODES.add(2);
      RETRYABLE_CODES.add(3);
      RETRYABLE_CODES.add(4);
      RETRYABLE_CODES.add(5);
      RETRYABLE_CODES.add(6);
      RETRYABLE_CODES.add(7);
      RETRYABLE_CODES.add(100);
      RETRYABLE_CODES.add(101);
      RETRYABLE_CODES.add(200);
      RETRYABLE_CODES.add(201);
      RETRYABLE_CODES.add(202);
      RETRYABLE_CODES.add(203);
      RETRYABLE_CODES.add(204);
      RETRYABLE_CODES.add(206);
      RETRYABLE_CODES.add(400);
      RETRYABLE_CODES.add(401);
      RETRYABLE_CODES.add(401);
      RETRYABLE_CODES.add(410);
      RETRYABLE_CODES.add(411);
      RETRYABLE_CODES.add(420);
      RETRYABLE_CODES.add(421);
      RETRYABLE_CODES.add(450);
      RETRYABLE_CODES.add(451);
   }
}
