package ir.cybevel.driver.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    // Item id of the first page; cleared pages never hand their ids on, so no old page is reused.
    private long firstId;

    public ViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** A new page at the end. */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyItemInserted(fragments.size() - 1);
    }

    /** No pages. */
    public void clear() {
        firstId += fragments.size();
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return firstId + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId >= firstId && itemId < firstId + fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
