/*
 * Deletes one news entry on a worker thread and reports the outcome back on the thread that
 * created the object. The constructor does all the work. With no logged-in user it opens
 * LoginActivity and stops; with a connection it shows a loading dialog and starts DeleteThread.
 * The thread calls NetWorkGetter.news_delete and posts one of three message codes to mHandler,
 * which closes the dialog and then either calls the callback or shows a toast.
 */
package com.mivilia.cover.article;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import app.loading.LoadingDialog;

public class News_delete {
    int blog_id, pos;
    Activity activity;
    CallBack callback;
    private Dialog loadingDialog;
    /**
     * Receives a message text and the list position that was passed to the constructor.
     */
    public interface CallBack {
        void suc(String str, int pos);
    }

    public News_delete(Activity activity, CallBack callback, int blog_id, int pos) {
        this.activity = activity;
        this.callback = callback;
        this.blog_id = blog_id;
        this.pos = pos;
        // Without a user nothing is sent. Without a connection (next check) no dialog or request
        // starts either.
        if (User.user == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        if (NetCheckReceiver.isConn(activity)) {
            showDialog(activity);
            new DeleteThread().start();
        }

    }

    /**
     * Code 0 carries the returned error's message in obj and pos in arg1. Code 1 means the call
     * returned null. Code 2 carries the message of a thrown NetWorkError.
     */
    class DeleteThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                NetWorkError error = NetWorkGetter.news_delete(blog_id);
                if (error != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(0, pos, 0, error.message));
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
            }
        }
    }
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every code closes the loading dialog first, so no outcome leaves it on screen.
            dismissDialog();
            switch (msg.what) {
                case 0:
                    callback.suc(msg.obj.toString(), msg.arg1);
                    break;
                case 1:
                    mToast.error(activity);
                    break;
                case 2:
                    mToast.show(activity, msg.obj.toString());
                    break;
            }
        }
    };
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * One dialog is reused, and a second call while it is showing does nothing. Back can cancel
     * it, but a touch outside cannot.
     */
    private void showDialog(Context ctx) {
        if(loadingDialog != null && loadingDialog.isShowing())
            return;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(ctx, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
}
