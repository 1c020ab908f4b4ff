/*
 * Callback that receives a laid-out view and its new left, top, right and bottom bounds.
 */
package ui.swipe;

import android.view.View;

public interface ViewLayoutListener {
    void onViewLayout(View view, int left, int top, int right, int bottom);
}
