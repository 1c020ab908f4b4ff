/*
 * Forwards a click on one holdings row to the adapter's itemClickListener, passing that row's coin
 * name. The listener field is read at click time, not bind time, so it reflects whatever the
 * adapter holds when the user taps.
 */
package app.adapter;

import android.view.View;

import app.portfolio.ShowUserCoinPro;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(proAdapter, "this$0");
        Intrinsics.checkNotNullParameter(showUserCoinPro, "$data");
        // An unset listener ends in UninitializedPropertyAccessException rather than the click
        // being silently ignored.
        ProAdapter.OnItemClickListener onItemClickListener = proAdapter.itemClickListener;
        if (onItemClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            onItemClickListener.onItemClick(view, showUserCoinPro.coinName);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
        throw null;
    }
}
