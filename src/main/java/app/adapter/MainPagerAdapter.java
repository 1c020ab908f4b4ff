/*
 * Supplies the four top-level pages of a ViewPager2, making a fresh fragment whenever the pager
 * asks for one.
 */
package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chart.HomeFragment;
import app.chart.MyInfoFragment;
import app.chart.SettingsFragment;
import app.chart.TransactionFragment2;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter
extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity n2) {
        super(n2);
        Intrinsics.checkNotNullParameter(n2, "fragmentActivity");
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public Fragment createFragment(int n2) {
        // Position 0 is HomeFragment, 1 is TransactionFragment2 and 2 is MyInfoFragment; 3, and
        // any other value, falls to SettingsFragment.
        return n2 != 0 ? (n2 != 1 ? (n2 != 2 ? new SettingsFragment() : new MyInfoFragment()) : new TransactionFragment2()) : new HomeFragment();
    }
}
