package ob;

/** Nothing more to do once the favourite is stored (a lambda of the reader, under its shrunk name). */
public final class o_2 implements io.reactivex.functions.Action {
    public static final o_2 b = new o_2();

    @Override
    public void run() {
    }
}
