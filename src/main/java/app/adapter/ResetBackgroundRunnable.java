package app.adapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to clear a row's highlight by painting its layout back to a fixed color.
 */
public final class ResetBackgroundRunnable
implements Runnable
{
    public final NumberFormats.ProViewHolder holder;

    public ResetBackgroundRunnable(NumberFormats.ProViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        NumberFormats.ProViewHolder orderViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        orderViewHolder.getBinding().holderBackground.setBackgroundColor(-1);
    }
}
