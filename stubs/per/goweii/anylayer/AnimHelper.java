/*
 * Stand-in for the AnyLayer dialog library's animation helper (per.goweii.anylayer.AnimHelper).
 * A small working replacement written for this project: the app uses it for bottom sheets.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class AnimHelper {

    private AnimHelper() {
    }

    /** Slides the view up into place from below the screen. */
    public static Animator createIn(View target) {
        Animator a = ObjectAnimator.ofFloat(target, "translationY", screenHeight(target), 0f);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }

    /** Slides the view down out of the screen. */
    public static Animator createOut(View target) {
        Animator a = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), screenHeight(target));
        a.setInterpolator(new AccelerateInterpolator());
        return a;
    }

    private static float screenHeight(View target) {
        return target.getResources().getDisplayMetrics().heightPixels;
    }
}
