package app.migration;

public enum MigrationType {
    Merge
}
