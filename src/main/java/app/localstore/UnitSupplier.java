/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit.INSTANCE, for callers
 * that need a Function0 without any action.
 */
package app.localstore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        // The 0 passed to Lambda is this function's arity.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
