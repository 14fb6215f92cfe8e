/*
 * Holds one shared tracking instance and a set of lazily built components, and refuses tracking
 * calls until initialization has happened. Initialization counts as done when the object held in
 * d_4 has a non-null b field. c and d each take the component held in c_4 and hand f_2.c its b
 * field together with a job carrying the user id or the event. e stops the PingEmitter held in b_4
 * by passing it to l0_2.i.f.c, cancelling its child jobs and clearing its e field.
 */
package compass;

import androidx.lifecycle.l0_2;

import com.marfeel.compass.core.PingEmitter;

import java.util.Iterator;

import ko.e;
import kotlin.Lazy;

import mb.j_2;

import mr.b1;
import mr.f_2;
import mr.k0_2;

import rr.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class CompassTracking {
    /**
     * The single shared instance; all state lives in the static fields, so every caller sees the
     * same components.
     */
    public static final CompassTracking a_5 = new CompassTracking();
    /**
     * Each Lazy is read through getValue: b_4 gives the PingEmitter used by e, c_4 the component
     * used by c and d, and d_4 the object returned by b().
     */
    public static final Lazy b_4 = (Lazy) e.b(CompassTracking$c.a);
    public static final Lazy c_4 = (Lazy) e.b(CompassTracking$d.a);
    public static final Lazy d_4 = (Lazy) e.b(CompassTracking$b.a);
    public static final Lazy e_3 = (Lazy) e.b(CompassTracking$a.a);
    public static final d_2 f = (d_2) j9.a_2.i(k0_2.c);

    public final boolean a() {
        // Reading b() forces the d_4 lazy value, so this check can create that object but never
        // the others.
        return b().b != null;
    }

    public final void c(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The check runs before c_4 is read, so an early call throws IllegalStateException without
        // building the component.
        if (!a()) {
            throw new IllegalStateException(
                    "Compass not initialized. Make sure CompassTracking::initialize has been called"
                            .toString());
        } else {
            mb.a_2 value = (mb.a_2) c_4.getValue();
            f_2.c(value.b, null, null, new j_2(value, userId, null), 3);
        }
    }

    public final void d(ib.e event) {
        if (!a()) {
            throw new IllegalStateException(
                    "Compass not initialized. Make sure CompassTracking::initialize has been called"
                            .toString());
        } else {
            mb.a_2 value = (mb.a_2) c_4.getValue();
            f_2.c(value.b, null, null, new mb.k_2(value, event, null), 3);
        }
    }

    public final void e() {
        if (!a()) {
            throw new IllegalStateException(
                    "Compass not initialized. Make sure CompassTracking::initialize has been called"
                            .toString());
        } else {
            PingEmitter value = (PingEmitter) b_4.getValue();
            l0_2.i.f.c(value);
            // Cancel every child job of the emitter before dropping its reference
            for (Iterator iterator = ((kr.k_2) (Object) value.c.G()).iterator(); iterator.hasNext();) {
                b1 job = (b1) iterator.next();
                job.c(null);
            }
            // The emitter stays cached in b_4, so any later call gets this same instance with e
            // already null.
            value.e = null;
        }
    }

    public final kb.a_2 b() {
        return (kb.a_2) d_4.getValue();
    }
}
