package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
    public final ConstraintLayout root;
    public final TextView initializationBtn, openSource, switchBtn;
    /**
     * liveMinute (textView27) is accepted but not stored; only initializationBtn, openSource and
     * switchBtn are kept.
     */
    public SettingsBinding(ConstraintLayout root, TextView label, TextView value, TextView unit, TextView liveMinute) {
        this.root = root;
        this.initializationBtn = label;
        this.openSource = value;
        this.switchBtn = unit;
    }
}
