package account;

import android.view.View;

/**
 * Обработчик нажатия на элемент адаптера: если элемент доступен, передаёт его позицию владельцу адаптера
 * и вызывает обработчик нажатия самого элемента.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RootElementAction.Adapter holder;
    public final RootElementAction.Item state;
    public final int position;

    @Override
    public final void onClick(View view) {
        RootElementAction.Adapter adapter = holder;
        RootElementAction.Item item = state;
        int itemPosition = position;
        // Clicks on disabled items are ignored entirely. Selection is updated before the item's
        // own listener runs, so that listener runs after the selection has changed.
        if (item.enabled) {
            RootElementAction owner = adapter.getOwner();
            owner.selectItem(owner.menuView, itemPosition);
            item.clickListener.onClick(view);
        }
    }

    public AdapterClickListener(RootElementAction.Adapter holder, RootElementAction.Item state, int position) {
        this.holder = holder;
        this.state = state;
        this.position = position;
    }
}
