package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import d.l.b.m;
import d.l.b.n;

import app.chart.ChartFragment;
import app.chart.TransactionFragment;

import f.n.c.h_2;

/**
 * Two-page pager inside the coin screen.
 */
public final class SubPagerAdapter
extends FragmentStateAdapter {
    public SubPagerAdapter(n n2) {
        h_2.d(n2, "fragmentActivity");
        super(n2);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public m createFragment(int n) {
        // Page 0 is the transaction screen; every other position, and not just 1, gives the chart.
        return n != 0 ? new ChartFragment() : new TransactionFragment();
    }
}
