package ob;

/** A page preload failed: it is logged (a lambda of the reader, under its shrunk name). */
public final class u_2 implements io.reactivex.functions.Consumer<Throwable> {
    public static final u_2 b = new u_2();

    @Override
    public void accept(Throwable error) {
        ot.a_2.a(error);
    }
}
