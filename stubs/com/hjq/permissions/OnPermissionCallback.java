// Stand-in for XXPermissions (com.hjq.permissions), written from its callers: the outcome of a permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: whether every asked permission was granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** permissions: those denied; never: whether one of them was denied for good ("don't ask again"). */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
