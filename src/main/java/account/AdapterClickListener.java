package account;

import android.view.View;

/**
 * Обработчик нажатия на элемент адаптера: если элемент доступен, передаёт его позицию владельцу адаптера
 * и вызывает обработчик нажатия самого элемента.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final AccountsFragment holder;
    public final AccountsFragment.AccountItem state;
    public final int position;

    @Override
    public final void onClick(View view) {
        AccountsFragment owner = holder;
        AccountsFragment.AccountItem item = state;
        int itemPosition = position;
        // Clicks on disabled items are ignored entirely. Selection is updated before the item's
        // own listener runs, so that listener runs after the selection has changed.
        if (item.enabled) {
            owner.selectEntry(owner.items, itemPosition);
            item.clickListener.onClick(view);
        }
    }

    public AdapterClickListener(AccountsFragment holder, AccountsFragment.AccountItem state, int position) {
        this.holder = holder;
        this.state = state;
        this.position = position;
    }
}
