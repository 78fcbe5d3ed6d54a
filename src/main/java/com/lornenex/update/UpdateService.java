/*
 * Each start reads the app name and download URL from its intent and downloads on a thread of its
 * own. When done, it stops the service for that start.
 */
package com.lornenex.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.mivilia.tool.downloader.HttpDownloader;
import com.mivilia.tool.tool;

import java.io.File;

/**
 * Downloads the new version's package (Key_Down_Url) in the background and, once it is complete,
 * opens it with the package installer.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without an intent has nothing to download, so it ends at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A missing Key_App_Name gives the name null.apk.
        final String fileName = intent.getStringExtra("Key_App_Name") + ".apk";
        final String url = intent.getStringExtra("Key_Down_Url");
        final int id = startId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (new HttpDownloader().downloadFile(fileName, url) == 0) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // Needed because a service has no task of its own to start the installer in.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only a download result of 0 gets here; the installer is pointed at the
                    // lornenex folder under tool.getSDPath().
                    install.setDataAndType(Uri.fromFile(new File(tool.getSDPath() + "/lornenex/" + fileName)),
                            "application/vnd.android.package-archive");
                    startActivity(install);
                }
                // stopSelf with this start's id stops the service only if no newer start came in,
                // so overlapping downloads each run to the end.
                stopSelf(id);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
