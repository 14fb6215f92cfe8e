package android.support.v4.media;

/** String concatenation helpers the code calls under this name. */
public class c_2 {

    public static String b(String first, String second) {
        return first + second;
    }

    public static String c(String first, String second, String third) {
        return first + second + third;
    }
}
