/*
 * Shows an event's topics in a gallery that moves on by itself. A background thread sleeps
 * `sleep_time` and posts message 1 to the handler, which runs on the main thread and advances the
 * selection, wrapping to 0 at the end. `onResume` and `onPause` set `running` to allow or block
 * advances, and `onDestroy` sets `destroyed` and drops pending advances. The `static_sr` extra
 * must be present, because `onCreate` reads `sr.topic_list` at once.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Gallery;

import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.math.EventRoomActivity;
import com.mivilia.tool.mToast;
import com.umeng.analytics.MobclickAgent;

/** 大赛直播中所有发布的内容 */
public class TopicList extends Activity{
    /**
     * Milliseconds between advances, so 10 seconds.
     */
    int sleep_time = 10000;
    public static String id = TopicList.class.toString();
    TopicListAdapter adapter;
    MyGallery gallery;
    Scorerank sr;
    boolean running = false;
    /**
     * `volatile` because the main thread writes it and the timer thread reads it.
     */
    volatile boolean destroyed = false;
    Handler mHandler=new Handler(){
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: adapter.notifyDataSetChanged();     break;//更新界面
                case 1:
                    // Steps one item forward, and at the last index goes back to 0; with 3 items,
                    // index 2 goes to 0.
                    if ( gallery.getSelectedItemPosition()<gallery.getCount()-1){
                        gallery.setSelection(gallery.getSelectedItemPosition() + 1);
                    }else{
                        gallery.setSelection(0);
                    }
                    break;
                case 2: mToast.OutOfMemoryError(TopicList.this); break;
                default: break;
            }
        }
    };
    public void event_room(View v) {
        // A null `sr` shows a loading toast, and an `event_id` of 0 shows that there is no chat
        // room.
        if (sr==null) {
            mToast.loading(this);
        } else if (sr.event_id == 0) {
            mToast.show(this, getResources().getString(R.string.topiclist_nochatroom));
        } else {
            startActivity(new Intent(this, EventRoomActivity.class)
                    .putExtra("event_id", sr.event_id));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scorelive_detail_topiclist);
        gallery = (MyGallery)findViewById(R.id.gallery);
        sr      =(Scorerank)getIntent().getSerializableExtra("static_sr");
        gallery.setAdapter(adapter = new TopicListAdapter(this, sr.topic_list));
        // The thread ends once isFinishing() is true or the activity is destroyed, with at most one sleep of delay; running
        // blocks advances while paused.
        new timer().start();

    }
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        running = false;
    }
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        running = true;
    }
    @Override protected void onDestroy() {
        destroyed = true;
        // Drops queued advances so the handler does not move the gallery after destroy.
        mHandler.removeMessages(1);
        super.onDestroy();
    }
    class timer extends Thread{
        @Override public void run() {
            super.run();
            // Checked once per pass, so the loop can sleep once more after the activity ends.
            while (!destroyed && !(TopicList.this.isFinishing())) {
                try {
                    Thread.sleep(sleep_time);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // While paused, the thread keeps sleeping but posts nothing.
                if (running)mHandler.sendEmptyMessage(1);
            }
        }
    }
}
