// Stands in for a lazy initializer of the Marfeel Compass SDK's CompassTracking, which no registry
// here serves: it makes the tracker (c_4).
package compass;

public final class CompassTracking$d extends xo.k_2<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final CompassTracking$d a = new CompassTracking$d();

    public CompassTracking$d() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new mb.a_2();
    }
}
