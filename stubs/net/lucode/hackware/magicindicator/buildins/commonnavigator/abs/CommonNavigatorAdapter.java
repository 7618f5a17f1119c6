// Stand-in for MagicIndicator's CommonNavigatorAdapter (library not served on Maven Central),
// written for this project from its caller (BFYNewsView): supplies the tabs of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title view of tab index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The line under the selected tab; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
