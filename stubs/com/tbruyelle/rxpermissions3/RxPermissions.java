// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): runtime permissions through Android's permission API,
// one Permission per name. A permission already held is answered at once; the rest are asked in one system
// request, through a headless fragment. Subscribe on the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * With no names the stream here just completes empty, whereas the library rejects an empty
     * request with an IllegalArgumentException.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RxPermissionsFragment fragment = fragment();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(permission, true)));
                    continue;
                }
                // A permission revoked by policy is still asked for here, whereas the library
                // answers it as denied without asking.
                PublishSubject<Permission> subject = fragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(permission, subject);
                    toAsk.add(permission);
                }
                answers.add(subject);
            }
            if (!toAsk.isEmpty()) {
                askAndroid(fragment, toAsk.toArray(new String[0]));
            }
            return Observable.merge(answers);
        });
    }

    @SuppressWarnings("deprecation")
    private static void askAndroid(RxPermissionsFragment fragment, String[] permissions) {
        fragment.requestPermissions(permissions, RxPermissionsFragment.REQUEST_CODE);
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
