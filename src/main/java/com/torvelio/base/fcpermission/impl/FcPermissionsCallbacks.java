/*
 * Adds separate granted and denied notices, each with the request code and permission names, to
 * the platform callback.
 */
package com.torvelio.base.fcpermission.impl;

import androidx.core.app.ActivityCompat;

import java.util.List;

public interface FcPermissionsCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onPermissionsGranted(int requestCode, List<String> perms);
    void onPermissionsDenied(int requestCode, List<String> perms);
}
