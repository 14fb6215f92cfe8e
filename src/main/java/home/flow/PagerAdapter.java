package home.flow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import content.CollectionList;
import galvevex.home.HomeFragment;

/** The pages of the multi-RSS home: one feed page per collection, titled with the collection's name. */
public final class PagerAdapter extends FragmentStatePagerAdapter {
    public CollectionList collections;

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return collections != null ? collections.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Collection collection = collections.get(position);
        Bundle args = new Bundle();
        args.putString("collection_id", collection.id);
        args.putString("collection_name", collection.name);
        HomeFragment page = new HomeFragment();
        page.setArguments(args);
        return page;
    }

    /** Builds the pages again, as after a failed load. */
    public void reload() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return collections.get(position).name;
    }
}
