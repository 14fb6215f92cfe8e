// Stands in for a lazy initializer of the Marfeel Compass SDK's CompassTracking, which no registry
// here serves: it makes the tracking state (d_4).
package compass;

public final class CompassTracking$b extends xo.k_2<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final CompassTracking$b a = new CompassTracking$b();

    public CompassTracking$b() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new kb.a_2();
    }
}
