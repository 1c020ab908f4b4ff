package app.portfolio;

import android.view.View;

import f.n.c.h_2;

/**
 * Forwards a row click to the adapter's listener, along with the position captured when this
 * handler was created.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CandleAdapter adapter;
    public final int position;

    public ItemClickListener(CandleAdapter candleAdapter, int position) {
        this.adapter = candleAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws if the adapter's listener was never set.
        CandleAdapter.OnItemClickListener listener = this.adapter.itemClickListner;
        if (listener == null) {
            h_2.g("itemClickListner");
            throw null;
        }
        listener.onClick(view, this.position);
    }
}
