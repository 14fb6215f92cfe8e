package app.checks;

/**
 * Checks that a component builder was given a module it cannot make itself.
 */
public final class BuilderChecks {
    public static void checkRequirement(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
