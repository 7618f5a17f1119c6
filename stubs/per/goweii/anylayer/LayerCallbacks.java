/*
 * Stand-in for the AnyLayer dialog library's callback types (per.goweii.anylayer.LayerCallbacks).
 * A small working replacement written for this project from the calls the app makes.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public final class LayerCallbacks {

    private LayerCallbacks() {
    }

    /** Told when a layer starts closing and when it is gone. */
    public interface DismissCallback {
        void onDismissing(AnyLayer layer);

        void onDismissed(AnyLayer layer);
    }

    /** Supplies the animators that bring the content in and take it out. */
    public interface AnimCallback {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Called once the content is inflated, before the layer shows. */
    public interface BindCallback {
        void bind(AnyLayer layer);
    }

    /** A tap on a view of the content, with the layer it belongs to. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }
}
