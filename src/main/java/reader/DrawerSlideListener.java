package reader;

import androidx.drawerlayout.widget.DrawerLayout;

/** Follows the side drawer of the reader. */
public class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {
}
