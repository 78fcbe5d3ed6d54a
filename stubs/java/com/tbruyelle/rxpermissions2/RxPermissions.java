// Stand-in for RxPermissions 2 (not served by Maven Central): asks for runtime permissions through a headless fragment and emits each answer, or one for all.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The request is made at this call, not on subscribe as in the library, so with a late
     * subscriber the answers the PublishSubject has already emitted are lost. Already granted
     * permissions also come first here, while the library emits them in the order given.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(name, true));
            } else {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(granted);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Permission> answers = PublishSubject.create();
        fragment.ask(missing.toArray(new String[0]), answers);
        return Observable.fromIterable(granted).concatWith(answers);
    }

    /** One answer for all the permissions asked, emitted once each is answered: granted only when all are. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(answers -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            for (Permission p : answers) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
            }
            return new Permission(names.toString(), granted);
        });
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST = 42;
        private PublishSubject<Permission> answers;

        void ask(String[] permissions, PublishSubject<Permission> answers) {
            this.answers = answers;
            requestPermissions(permissions, REQUEST);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST || answers == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answers.onNext(new Permission(permissions[i], ok));
            }
            answers.onComplete();
        }
    }
}
