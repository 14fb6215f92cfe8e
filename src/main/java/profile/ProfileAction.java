package profile;

/**
 * Actions sent to the profile view model.
 */
public enum ProfileAction {
    Refresh
}
