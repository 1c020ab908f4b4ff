/*
 * Forwards a click on a row to the listener exposed by a NumberFormats instance, passing the view
 * and the row's ProHome coin name. The listener is fetched through getListener at click time; when
 * it returns null, the click throws UninitializedPropertyAccessException instead of doing nothing.
 */
package app.adapter;

import android.view.View;

import app.portfolio.ProHome;

import kotlin.jvm.internal.Intrinsics;

public final class TradeItemClickListener
implements View.OnClickListener {
    public final NumberFormats adapter;

    public final ProHome item;

    public TradeItemClickListener(NumberFormats orderListAdapter, ProHome proHome) {
        this.adapter = orderListAdapter;
        this.item = proHome;
    }

    @Override
    public final void onClick(View view) {
        ProHome proHome = this.item;
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        NumberFormats.OnItemClickListener onOrderClickListener = this.adapter.getListener();
        if (onOrderClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            onOrderClickListener.onItemClick(view, proHome.coinName);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
        throw null;
    }
}
