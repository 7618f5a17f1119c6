// Stand-in for MagicIndicator's IPagerIndicator (library not served on Maven Central), written
// for this project from its caller (BFYNewsView): marks the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** titleView is the selected tab; the indicator draws under it. */
    void onSelected(View titleView);
}
