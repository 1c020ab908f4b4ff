package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import d.l.b.m;
import d.l.b.n;

import app.chart.HomeFragment;
import app.chart.MyInfoFragment;
import app.chart.SettingsFragment;
import app.chart.TransactionFragment2;

import f.n.c.h_2;

/**
 * Fixed four-page main pager; the position decides which screen is built.
 */
public final class MainPagerAdapter
extends FragmentStateAdapter {
    public MainPagerAdapter(n n2) {
        h_2.d(n2, "fragmentActivity");
        super(n2);
    }

    @Override
    public int getItemCount() {
        // Has to stay equal to the number of branches in createFragment.
        return 4;
    }

    @Override
    public m createFragment(int n2) {
        // Position 0 is home, 1 transactions, 2 info; 3 and any larger value fall through to
        // settings.
        return n2 != 0 ? (n2 != 1 ? (n2 != 2 ? new SettingsFragment() : new MyInfoFragment()) : new TransactionFragment2()) : new HomeFragment();
    }
}
