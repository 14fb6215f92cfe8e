package mappers;

/**
 * Maps server responses for the output store and the service lookup.
 */
public final class Mapper {
}
