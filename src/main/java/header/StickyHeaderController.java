package header;

import android.view.View;

import com.evsanor.pdi.android.hc.R;

import galvevex.home.BaseFragment;
import home.HomeSection;

/**
 * The section header that sticks above the home feed: a click on it opens the section, a click on
 * its menu button opens the section's menu.
 */
public final class StickyHeaderController {
    public final View view;
    public final View menu;

    public StickyHeaderController(View view) {
        this.view = view;
        this.menu = view.findViewById(R.id.sticky_header_menu);
    }

    public void bind(final HomeSection.SectionType type, final BaseFragment listener) {
        view.setOnClickListener(v -> listener.onSectionHeaderClick(type, v, null, null));
        if (menu != null) {
            menu.setOnClickListener(v -> listener.onOverflowClick(type, v));
        }
    }

    public void setMenuVisible(boolean visible) {
        if (menu != null) {
            menu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setHeaderHidden(boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
