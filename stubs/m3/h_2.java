// Stands in for Google Play Billing's ProductDetails (billing 5 and later; the registry here serves
// billing 4, which has none) under its obfuscated name: g is the subscription offers, a() the one-time
// offer; d_2 is an offer with its pricing phases b, c_2 the phases' list a, b_2 a phase with its
// formatted price a, a_2 the one-time offer with its formatted price a. No store answers here, so
// none is ever made.
package m3;

import java.util.ArrayList;

public final class h_2 {
    public ArrayList<d_2> g;
    private a_2 oneTimeOffer;

    public a_2 a() {
        return oneTimeOffer;
    }

    public static final class a_2 {
        public String a;
    }

    public static final class b_2 {
        public String a;
    }

    public static final class c_2 {
        public ArrayList<b_2> a;
    }

    public static final class d_2 {
        public c_2 b;
    }
}
