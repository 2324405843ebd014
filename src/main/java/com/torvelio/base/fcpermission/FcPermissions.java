/*
 * Wraps the platform's runtime-permission flow for a host that is an Activity or an androidx
 * Fragment. requestPermissions checks what is already granted, may show a rationale dialog, then
 * asks the system through the host, with a tip at the top of the screen while the system dialog is
 * up. The host passes its onRequestPermissionsResult on to the method of that name here, which
 * removes the tip and splits the results into granted and denied lists for FcPermissionsCallbacks.
 * After a denial, checkDeniedPermissionsNeverAskAgain can send the user to the app's settings
 * page.
 */
package com.torvelio.base.fcpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.PermissionTopTipsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests for activities and fragments. The host (an Activity or a Fragment)
 * forwards onRequestPermissionsResult here, and the outcome reaches its FcPermissionsCallbacks.
 */
public class FcPermissions {
    private static final String TAG = "FcPermissions";

    public static boolean hasPermissions(Context context, String... perms) {
        // An empty perms array counts as all held.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When all are already held, the host is told at once through
     * onPermissionsGranted; when the system advises it, rationale is shown first.
     */
    public static void requestPermissions(final Object object, String rationale, final int requestCode,
                                          final String... perms) {
        requestPermissions(null, object, rationale, requestCode, perms);
    }

    /**
     * Same as above; while the system dialog is open, topTip explains at the top of the screen what
     * the permissions are for.
     */
    public static void requestPermissions(final String topTip, final Object object, String rationale,
                                          final int requestCode, final String... perms) {
        Activity activity = getActivity(object);
        // A Fragment not attached to an activity yields null here, so its request is dropped with
        // a warning, like any unsupported host.
        if (activity == null) {
            Log.w(TAG, "requestPermissions: host must be an Activity or a Fragment: " + object);
            return;
        }
        if (hasPermissions(activity, perms)) {
            // When everything is held, an all-granted result goes through the normal result path.
            // The host thus handles both cases in onPermissionsGranted; two held permissions give
            // two PERMISSION_GRANTED entries.
            int[] grantResults = new int[perms.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, grantResults, object);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            // One permission for which the system advises rationale is enough; once true, the ||
            // skips the remaining checks.
            showRationale = showRationale || shouldShowRationale(object, perm);
        }
        // A null rationale skips the dialog even when the system advises one.
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executeRequest(topTip, object, requestCode, perms);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling reports every requested permission as denied, including
                            // any already held, without asking the system.
                            if (object instanceof FcPermissionsCallbacks) {
                                ((FcPermissionsCallbacks) object).onPermissionsDenied(requestCode,
                                        new ArrayList<>(Arrays.asList(perms)));
                            }
                        }
                    })
                    .show();
        } else {
            executeRequest(topTip, object, requestCode, perms);
        }
    }

    /**
     * Splits the result into granted and denied permissions and tells each receiver that
     * implements FcPermissionsCallbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        PermissionTopTipsUtils.dismissTips();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Several receivers can be passed, such as an activity and its fragment. Each one
        // implementing the callbacks gets both lists, granted first, and an empty list is never
        // delivered.
        for (Object receiver : receivers) {
            if (receiver instanceof FcPermissionsCallbacks) {
                FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /**
     * After a denial: if any of the denied permissions was refused for good ("don't ask again"),
     * explains why it is needed and offers the app's system settings page. Returns true when that
     * dialog was shown.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale, int positiveButton,
                                                              int negativeButton, List<String> deniedPerms) {
        final Activity activity = getActivity(object);
        if (activity == null || deniedPerms == null) {
            return false;
        }
        boolean neverAskAgain = false;
        for (String perm : deniedPerms) {
            // A denied permission for which the system no longer advises rationale is read as
            // refused for good; one such permission is enough to show the dialog.
            if (!shouldShowRationale(object, perm)) {
                neverAskAgain = true;
                break;
            }
        }
        if (!neverAskAgain) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the permission
                        // can be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
        return true;
    }

    private static void executeRequest(String topTip, Object object, int requestCode, String... perms) {
        // Fragment is checked first, so the result reaches the fragment's own
        // onRequestPermissionsResult rather than only the activity's.
        if (object instanceof Fragment) {
            if (topTip != null) {
                PermissionTopTipsUtils.showTips((Fragment) object, topTip);
            }
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else if (object instanceof Activity) {
            if (topTip != null) {
                PermissionTopTipsUtils.showTips((Activity) object, topTip);
            }
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        }
    }

    private static boolean shouldShowRationale(Object object, String perm) {
        // A Fragment asks its own rationale method; any other host falls back to its activity, and
        // an unknown host gets false.
        if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        }
        Activity activity = getActivity(object);
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return null;
    }
}
