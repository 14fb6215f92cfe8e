/*
 * Navigation destinations, each paired with a fixed string key that getValue returns.
 */
package app.feed.cards;

public enum NavTarget {
   HOME("home"), EXPLORE("explore"), LIBRARY("library"), ORDER("order"),

   PAGE_0("page0"), PAGE_N1("pageN"), NONE("");

   NavTarget(String value) {
      this.value = value;
   }

   private final String value;

   public final String getValue() {
      return value;
   }
}
