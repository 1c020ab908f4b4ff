/*
 * ViewHolder that keeps one ProHome row's binding so its views can be set directly. The binding's
 * root view is the holder's itemView.
 */
package app.portfolio;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProHomeItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProHomeViewHolder extends RecyclerView.ViewHolder {

    public final ProHomeItemBinding binding;

    public ProHomeViewHolder(ProHomeItemBinding proHomeItemBinding) {
        super(proHomeItemBinding.root);
        Intrinsics.checkNotNullParameter(proHomeItemBinding, "binding");
        this.binding = proHomeItemBinding;
    }
}
