package repository;

/**
 * The issues that serviceProvider gives.
 */
public final class IssueRepository {
}
