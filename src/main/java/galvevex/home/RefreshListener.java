package galvevex.home;

/** The home feed asks for its content again: the hub loads everything anew. */
public final class RefreshListener implements Runnable {
    public final HomeFragment fragment;

    public RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.viewModel.refresh();
    }
}
