// Plain stand-in for the SwipeBackLayout library, written for this project. It holds only the
// on/off switch of the swipe-to-close gesture (on by default); no gesture is tracked.
package me.imid.swipebacklayout.lib;

public class SwipeBackLayout {

    private boolean enableGesture = true;

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
