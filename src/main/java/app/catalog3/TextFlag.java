/*
 * Mutable pair of a text string and an enabled flag.
 */
package app.catalog3;

public final class TextFlag {
   public String text;
   public boolean enabled;
}
