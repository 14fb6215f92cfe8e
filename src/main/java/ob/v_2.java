package ob;

/** The transition the reader shows a rich media gallery with: none (a lambda of the reader, under its shrunk name). */
public final class v_2 {
    public static final v_2 a = new v_2();
}
