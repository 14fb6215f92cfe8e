package app.migration;

/**
 * A bootstrap listener that migrates stored data of the given type.
 */
public final class MigrationListener {
    public final MigrationType type;

    public MigrationListener(MigrationType type) {
        this.type = type;
    }
}
