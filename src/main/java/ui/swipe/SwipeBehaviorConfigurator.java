package ui.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeBehaviorConfigurator {
    public SwipeBehaviorConfigurator(SwipeDismissBehavior<?> swipeDismissBehavior) {
        // Both alpha distances are kept inside 0..1 by clamp, so fading starts at a tenth of the
        // swipe and ends at six tenths.
        swipeDismissBehavior.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0.0f, 0.1f, 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0.0f, 0.6f, 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }
}
