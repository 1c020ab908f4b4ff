/*
 * Holds only a ConstraintLayout root view, stored as passed to the constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StartBinding {
    public final ConstraintLayout root;

    public StartBinding(ConstraintLayout root) {
        this.root = root;
    }
}
