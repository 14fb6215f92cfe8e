package core;

/**
 * The view model factory over the key map that viewModelFactory gives.
 */
public final class ViewModelFactory {
}
