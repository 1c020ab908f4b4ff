package app.adapter;

import android.view.View;

import app.portfolio.ShowUserCoinPro;

import f.n.c.h_2;

/**
 * Forwards a click on one holdings row to the adapter's listener, passing only the row's coin
 * name.
 */
public final class ProItemClickListener
implements View.OnClickListener
{
    public final ProAdapter adapter;

    public final ShowUserCoinPro item;

    public ProItemClickListener(ProAdapter proAdapter, ShowUserCoinPro showUserCoinPro) {
        this.adapter = proAdapter;
        this.item = showUserCoinPro;
    }

    @Override
    public final void onClick(View view) {
        ProAdapter proAdapter = this.adapter;
        ShowUserCoinPro showUserCoinPro = this.item;
        h_2.d(proAdapter, "this$0");
        h_2.d(showUserCoinPro, "$data");
        ProAdapter.OnItemClickListener onItemClickListener = proAdapter.itemClickListener;
        if (onItemClickListener != null) {
            h_2.c(view, "it");
            onItemClickListener.onItemClick(view, showUserCoinPro.coinName);
            return;
        }
        // Reached when no listener was registered on the adapter; the click then ends in a thrown
        // exception instead of being ignored.
        h_2.g("itemClickListener");
        throw null;
    }
}
