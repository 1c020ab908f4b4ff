// Stand-in for the MPAndroidChart library: keeps what the app sets, draws nothing.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** A chart part that can be switched off and carries a typeface. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private Typeface typeface;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
