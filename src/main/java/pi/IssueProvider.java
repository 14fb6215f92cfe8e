package pi;

/**
 * Where an issue player's issue comes from.
 */
public interface IssueProvider {
}
