/*
 * Click handler tied to a single list position. It forwards each click, with that position, to the
 * adapter's clickListener.
 */
package app.portfolio;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickListener implements View.OnClickListener {

    public final CoinAdapter adapter;

    public final int position;

    public HistoryItemClickListener(CoinAdapter coinAdapter, int position) {
        this.adapter = coinAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read at click time, so a listener set on the adapter after this handler was built is
        // still used. If none has been set, the click throws.
        CoinAdapter.OnItemClickListener listener = this.adapter.clickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
        listener.onItemClick(view, this.position);
    }
}
