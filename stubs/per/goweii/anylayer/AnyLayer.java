/*
 * Stand-in for the AnyLayer dialog library (per.goweii.anylayer.AnyLayer).
 * A small working replacement written for this project: the content layout is shown in a
 * full-screen transparent Dialog whose root paints the background colour and holds the content
 * at the chosen gravity.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnyLayer {

    private final Context context;
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean outsideCancel;
    private boolean cancelableOnTouchOutside;
    private float dimAmount;
    private long duration = -1;
    private int gravity = Gravity.CENTER;
    private final Map<Integer, LayerCallbacks.OnLayerClickListener> clicks = new LinkedHashMap<>();
    private LayerCallbacks.DismissCallback dismissCallback;
    private LayerCallbacks.AnimCallback animCallback;
    private LayerCallbacks.BindCallback bindCallback;
    private Dialog dialog;
    private View content;
    private Animator inAnim;
    private boolean showing;

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutRes) {
        layoutId = layoutRes;
        return this;
    }

    public AnyLayer backgroundColor(int colorInt) {
        backgroundColor = colorInt;
        return this;
    }

    public AnyLayer outsideCancel(boolean cancel) {
        outsideCancel = cancel;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancel) {
        cancelableOnTouchOutside = cancel;
        return this;
    }

    public AnyLayer dimAmount(float amount) {
        dimAmount = amount;
        return this;
    }

    /** Duration of the in and out animations; 0 closes at once. */
    public AnyLayer duration(long millis) {
        duration = millis;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer onClick(int id, LayerCallbacks.OnLayerClickListener listener) {
        clicks.put(id, listener);
        return this;
    }

    public AnyLayer onClickToDismiss(int id, int... ids) {
        onClick(id, (layer, v) -> layer.dismiss());
        for (int other : ids) {
            onClick(other, (layer, v) -> layer.dismiss());
        }
        return this;
    }

    public AnyLayer dismissCallback(LayerCallbacks.DismissCallback callback) {
        dismissCallback = callback;
        return this;
    }

    public AnyLayer animCallback(LayerCallbacks.AnimCallback callback) {
        animCallback = callback;
        return this;
    }

    public AnyLayer onBind(LayerCallbacks.BindCallback callback) {
        bindCallback = callback;
        return this;
    }

    /** A view of the content; the content exists from show() on. */
    public <V extends View> V findView(int id) {
        return content.findViewById(id);
    }

    public void show() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // The content takes its own taps, so only taps beside it reach the root.
        content.setClickable(true);
        root.addView(content);
        root.setOnClickListener(v -> {
            if (outsideCancel || cancelableOnTouchOutside) {
                dismiss();
            }
        });
        // The layer is shown in its own Dialog window in this stub, unlike AnyLayer, which adds
        // the layer's view to the activity's own DecorView instead of opening a new window.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (outsideCancel || cancelableOnTouchOutside) {
                    AnyLayer.this.dismiss();
                }
            }
        };
        dialog.setCancelable(false);
        dialog.setContentView(root);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(dimAmount);
        if (bindCallback != null) {
            bindCallback.bind(this);
        }
        for (Map.Entry<Integer, LayerCallbacks.OnLayerClickListener> click : clicks.entrySet()) {
            View view = content.findViewById(click.getKey());
            LayerCallbacks.OnLayerClickListener listener = click.getValue();
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        showing = true;
        dialog.show();
        inAnim = animCallback == null ? null : animCallback.inAnim(content);
        if (inAnim != null) {
            if (duration >= 0) {
                inAnim.setDuration(duration);
            }
            inAnim.start();
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (inAnim != null) {
            inAnim.cancel();
        }
        if (dismissCallback != null) {
            dismissCallback.onDismissing(this);
        }
        Animator outAnim = animCallback == null ? null : animCallback.outAnim(content);
        if (outAnim == null || duration == 0) {
            close();
            return;
        }
        if (duration > 0) {
            outAnim.setDuration(duration);
        }
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                close();
            }
        });
        outAnim.start();
    }

    private void close() {
        dialog.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismissed(this);
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
