// Stands in for a lazy initializer of the Marfeel Compass SDK's CompassTracking, which no registry
// here serves: it makes the ping emitter (b_4).
package compass;

public final class CompassTracking$c extends xo.k_2<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final CompassTracking$c a = new CompassTracking$c();

    public CompassTracking$c() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new com.marfeel.compass.core.PingEmitter();
    }
}
