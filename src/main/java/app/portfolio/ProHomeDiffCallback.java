/*
 * Stateless DiffUtil callback for ProHome lists, shared through INSTANCE. DiffUtil pairs rows by
 * coinName and then checks only nowPrice to decide whether a matched row must be rebound.
 */
package app.portfolio;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * areContentsTheSame treats items as equal when nowPrice matches. areItemsTheSame matches items by
 * coinName.
 */
public final class ProHomeDiffCallback extends DiffUtil.ItemCallback<ProHome> {
    public static final ProHomeDiffCallback INSTANCE = new ProHomeDiffCallback();

    @Override
    public boolean areContentsTheSame(ProHome o1, ProHome o2) {
        ProHome proHome = (ProHome) o1;
        ProHome proHome2 = (ProHome) o2;
        Intrinsics.checkNotNullParameter(proHome, "oldItem");
        Intrinsics.checkNotNullParameter(proHome2, "newItem");
        // No other field is compared, so a row whose changeRate, volume or flags changed while
        // nowPrice stayed the same is not rebound.
        return Intrinsics.areEqual(proHome.nowPrice, proHome2.nowPrice);
    }

    @Override
    public boolean areItemsTheSame(ProHome o1, ProHome o2) {
        ProHome proHome = (ProHome) o1;
        ProHome proHome2 = (ProHome) o2;
        Intrinsics.checkNotNullParameter(proHome, "oldItem");
        Intrinsics.checkNotNullParameter(proHome2, "newItem");
        // Rows with equal coinName count as the same item even when their code differs.
        return Intrinsics.areEqual(proHome.coinName, proHome2.coinName);
    }
}
