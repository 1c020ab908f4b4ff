/*
 * Each run sets the held row's holderBackground to -1, which as an ARGB color int is opaque white.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ResetBackgroundRunnable
implements Runnable
{
    public final NumberFormats.ProViewHolder holder;

    public ResetBackgroundRunnable(NumberFormats.ProViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.getBinding().holderBackground.setBackgroundColor(-1);
    }
}
