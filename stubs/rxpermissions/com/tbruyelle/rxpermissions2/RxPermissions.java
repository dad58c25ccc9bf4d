// Stand-in for RxPermissions 0.9.x (not served by Maven Central): asks the platform whether each permission is
// granted (checkSelfPermission) and emits one Permission per name; a permission not granted comes back refused.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(name -> isGranted(name)
                ? new Permission(name, true, false)
                : new Permission(name, false, ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
    }
}
