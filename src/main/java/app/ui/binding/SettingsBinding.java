package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
    public final ConstraintLayout root;
    public final TextView label, value, unit;
    /**
     * liveMinute is accepted but not stored; only label, value and unit are kept.
     */
    public SettingsBinding(ConstraintLayout root, TextView label, TextView value, TextView unit, TextView liveMinute) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.unit = unit;
    }
}
