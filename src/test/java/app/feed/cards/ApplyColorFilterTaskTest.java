package app.feed.cards;

import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.menu.ActionMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyColorFilterTaskTest {

    @Test
    public void tintsTheDrawableAtTheGivenSide() {
        ActionMenuItemView item = new ActionMenuItemView(RuntimeEnvironment.getApplication());
        Drawable top = new ColorDrawable(Color.RED);
        top.setBounds(0, 0, 8, 8);
        item.setCompoundDrawables(null, top, null, null);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);

        new ApplyColorFilterTask(item, 1, filter).run();

        assertSame(filter, item.getCompoundDrawables()[1].getColorFilter());
    }
}
