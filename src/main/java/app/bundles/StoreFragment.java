package app.bundles;

public abstract class StoreFragment extends androidx.fragment.app.Fragment {
    public abstract void update();
}
