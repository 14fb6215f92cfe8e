package remote;

/** The repository of a remote item list; its answers are mapped by ItemMapper. */
public final class ItemsRepository {
}
