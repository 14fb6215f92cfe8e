// Stands in for AndroidX's androidx.viewpager.widget.PagerAdapter under its obfuscated name.
package androidx.viewpager.widget;

public abstract class a_2 extends PagerAdapter {
    /** PagerAdapter.notifyDataSetChanged() */
    public void g() {
        notifyDataSetChanged();
    }
}
