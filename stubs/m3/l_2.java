// Stands in for the billing library's SkuDetailsParams under its obfuscated name; a_2 is its Builder.
package m3;

public final class l_2 {
    public final String type;

    public l_2(a_2 builder) {
        this.type = builder.a;
    }

    /** The parameters' builder; a is the product type. */
    public static final class a_2 {
        public String a;
    }
}
