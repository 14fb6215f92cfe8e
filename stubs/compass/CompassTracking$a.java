// Stands in for a lazy initializer of the Marfeel Compass SDK's CompassTracking, which no registry
// here serves: it makes Unit: nothing here reads the fourth lazy value (e_3).
package compass;

public final class CompassTracking$a extends xo.k_2<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final CompassTracking$a a = new CompassTracking$a();

    public CompassTracking$a() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
