// Stands in for the billing library's QueryProductDetailsParams under its obfuscated name: a_2 is
// its Builder (a sets the product list), b_2 one product (id and type).
package m3;

import java.util.List;

public final class k_2 {
    public final List<b_2> products;

    public k_2(a_2 builder) {
        this.products = builder.products;
    }

    public static final class a_2 {
        public List<b_2> products;

        public a_2 a(List<b_2> products) {
            this.products = products;
            return this;
        }
    }

    public static final class b_2 {
        public final String productId;
        public final String productType;

        public b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
