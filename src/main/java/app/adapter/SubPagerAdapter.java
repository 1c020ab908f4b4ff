/*
 * Supplies the two pages of a ViewPager2, building a new fragment per request.
 */
package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chart.ChartFragment;
import app.chart.TransactionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SubPagerAdapter
extends FragmentStateAdapter {
    public SubPagerAdapter(FragmentActivity n2) {
        super(n2);
        Intrinsics.checkNotNullParameter(n2, "fragmentActivity");
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int n) {
        // Position 0 gives TransactionFragment; 1, and any other value, gives ChartFragment.
        return n != 0 ? new ChartFragment() : new TransactionFragment();
    }
}
