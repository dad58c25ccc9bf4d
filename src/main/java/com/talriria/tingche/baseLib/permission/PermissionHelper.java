/*
 * Checks which of the set permissions the app lacks and asks only for those, through a
 * RequestFragment added to the activity's or the parent fragment's manager. The fragment gets the
 * system answer, removes itself and calls the same action with the denied list or with
 * onAllGranted. Both setters must run before requestPermission, which reads the permissions and
 * the action when it is called.
 */
package com.talriria.tingche.baseLib.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: setPermissons, onPermissonsAction, then requestPermission. Permissions
 * already held answer at once; the others are asked for through a headless fragment, whose result
 * goes to the action.
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 0x4d;
    private final FragmentManager fragmentManager;
    private final Context context;
    /**
     * Empty by default, so calling requestPermission without setPermissons goes straight to
     * onAllGranted.
     */
    private String[] permissions = new String[0];
    private PermissonAction action;

    public PermissionHelper(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
        context = activity;
    }

    public PermissionHelper(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        // requireContext throws if the fragment is not attached yet.
        context = fragment.requireContext();
    }

    public PermissionHelper setPermissons(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper onPermissonsAction(PermissonAction action) {
        this.action = action;
        return this;
    }

    public void requestPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) action.onAllGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.action = action;
        // commitNow attaches the fragment synchronously, so the requestPermissions call just below
        // runs on an attached fragment; a deferred commit would leave it detached at that moment.
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public interface PermissonAction {
        void onAllGranted();

        void denied(List<String> deniedPermissions);
    }

    /**
     * Holds one request and removes itself when the answer comes.
     */
    public static class RequestFragment extends Fragment {
        PermissonAction action;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            // The fragment removes itself before it calls the action, so repeated requests do not
            // pile fragments up under the same tag.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (action == null) return;
            // An empty permissions array, as when the request is interrupted, goes to denied with
            // an empty list. For example, if CAMERA and RECORD_AUDIO are asked and only CAMERA is
            // granted, the action gets denied([RECORD_AUDIO]).
            if (denied.isEmpty() && permissions.length > 0) {
                action.onAllGranted();
            } else {
                action.denied(denied);
            }
        }
    }
}
