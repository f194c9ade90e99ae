// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback, not served): the result of a request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; all is true when every requested one was. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** The permissions refused; never is true when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
