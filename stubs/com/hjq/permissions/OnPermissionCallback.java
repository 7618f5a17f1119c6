// Stand-in for XXPermissions' OnPermissionCallback (library not served on Maven Central),
// written for this project from its caller (NewsListAdapter).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user chose not to be asked again, so only the settings page can grant it. */
    void onDenied(List<String> permissions, boolean never);
}
