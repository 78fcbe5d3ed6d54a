/*
 * Shows a paged list of one user's articles, loaded over the network on background threads and
 * handed to the main thread through a Handler. The threads post integer message codes, and
 * handleMessage then rebuilds the adapter, appends or removes rows, or shows a toast. The page
 * counter and the articles list are shared between the loader threads and the main thread.
 * Pull-to-refresh, load-more and onResume all start the loader. A bottom "more" dialog offers
 * follow, private message and leaving, while the "delete" intent extra shows the release button
 * and hides that menu.
 */
package com.mivilia.cover.personcenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import app.loading.LoadingDialog;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.CoverActivity;
import com.mivilia.cover.article.Article;
import com.mivilia.cover.article.CoverArticleListAdapter;
import com.mivilia.cover.article.News_delete;
import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.cover.message.privates.CoverMessagePrivateDetailActivity;
import com.mivilia.User;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.zimeiti.ZimeitiActivity;

import java.util.Calendar;
import java.util.List;

public class CoverArticleListFragment extends ActivityFragment implements XListView.XListViewListener {
    /**
     * List backing the adapter. The loader thread swaps in a fresh list for page 1, and the
     * Handler appends later pages to it or removes rows from it on the main thread.
     */
    List<Article> articles;
    /**
     * Read from the "delete" intent extra (default false). It is passed to the adapter and swaps
     * the release and more buttons.
     */
    boolean isDeleteMode;
    private Dialog loadingDialog;
    XListView listView;
    /**
     * 1-based page number read by LoadArticlesTask when it runs. onRefresh resets it to 1,
     * onLoadMore increments it, and code 4 steps it back.
     */
    int page = 1;
    String targetUid;
    String targetName;
    UserInfo userInfo;
    CoverArticleListAdapter adapter;
    /**
     * Set after a follow request succeeds. Any "more" dialog opened afterwards hides its follow
     * entry.
     */
    boolean isFocused = false;
    // 更多菜单对话框
    Dialog moreDialog;
    /**
     * Creates the dialog lazily and reuses it afterwards. The early return keeps repeated onResume
     * calls from showing it twice. Back cancels it, but a touch outside does not.
     */
    private void showLoading(Context context) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();

    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so every Handler message
     * can call it.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }
    /**
     * Stops both the refresh and the load-more indicators. It stamps the time without zero
     * padding, so 9:05:07 shows as 9:5:7.
     */
    private void updateRefreshTime() {
        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar c = Calendar.getInstance();
        listView.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {

        // Codes: 0 means page 1 was stored in articles. 1 means a null result and 2 carries error
        // text in obj. 3 carries a later page in obj, or no obj after a network error. 4 means an
        // empty later page, and 6 removes the row at arg1. Only the cases that break reach
        // notifyDataSetChanged.
        @Override
        public void handleMessage(Message msg) {
            dismissLoading();
            switch (msg.what) {
            case 0:
                bindList();
                return;
            case 1:
                mToast.error(getMyActivity());
                return;
            case 2:
                mToast.show(getMyActivity(), msg.obj.toString());
                return;
            case 3:
                updateRefreshTime();
                // No adapter exists until page 1 has been bound, for example when code 3 follows a
                // NetWorkError on the first load.
                if (adapter == null) {
                    return;
                }
                // A loaded later page comes in obj and is appended here, on the main thread.
                if (msg.obj != null) {
                    articles.addAll((List<Article>) msg.obj);
                }
                break;
            case 4:
                // Undoes the increment from onLoadMore, so an empty page 3 brings page back to 2.
                // Load-more stays off until onRefresh turns it on again.
                page--;
                listView.setPullLoadEnable(false);
                return;
            case 6:
                int i = msg.arg1;
                // arg1 is the position that DeleteTask sent.
                articles.remove(i);
                break;
            default:
                return;
            }
            adapter.notifyDataSetChanged();
        }
    };
     /**
      * Runs for every page-1 load. It builds a new adapter over the current articles list and
      * registers the item, delete and avatar click listeners again.
      */
     void bindList() {
        updateRefreshTime();
        adapter = new CoverArticleListAdapter(articles, isDeleteMode, getMyActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent newsdetail = new Intent();
                newsdetail.setClass(getMyActivity(), NewsDetailActivity.class);
                // List positions are one row ahead of the articles indices, so position 1 opens
                // articles[0].
                newsdetail.putExtra("blogid", articles.get(arg2 - 1).blogid);
                newsdetail.putExtra("title", articles.get(arg2 - 1).realname + "：" + articles.get(arg2 - 1).title);
                newsdetail.putExtra("is_zimeiti", true);
                newsdetail.putExtra("click_more", true);
                newsdetail.putExtra("show_vote", false);
                getMyActivity().startActivity(newsdetail);
            }
        });
        // 删除文章
        getMyActivity().findViewById(R.id.delete).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clicked view's tag holds the article index as text, e.g. "4" gives index 4.
                final int position = Integer.parseInt(v.getTag().toString());
                AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
                build.setTitle(getResources().getString(R.string.prompt))
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getResources().getString(R.string.ok_delete))
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The delete starts only after the user confirms. News_delete
                                // receives the blogid and the index, and hands the index back to
                                // suc.
                                new News_delete(getMyActivity(),new News_delete.CallBack() {
                                    @Override
                                    public void suc(String message, int position) {
                                        mToast.show(getMyActivity(), message);
                                        // Removes the index passed back through the callback
                                        // parameter, which shadows the outer position.
                                        articles.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }
                                }, articles.get(position).blogid, position);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancle), null).show();
            }
        });
        // Opens CoverActivity for the uid stored in the tag. It ignores a missing tag or an empty
        // one.
        getMyActivity().findViewById(R.id.icon).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() == null)
                    return;
                if (tool.isStrEmpty(v.getTag().toString()))
                    return;
                startActivity(new Intent(getMyActivity(), CoverActivity.class).putExtra("uid", v.getTag().toString()));
            }
        });
    }
    /**
     * When connected, it restarts from page 1 and re-enables load-more, which code 4 may have
     * turned off. When offline, it only stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        if (NetCheckReceiver.isConn(getMyActivity())) {
            page = 1;
            listView.setPullLoadEnable(true);
            new LoadArticlesTask().start();
        } else {
            listView.stopRefresh();
        }
    }
    @Override
    public void onLoadMore() {
        if (NetCheckReceiver.isConn(getMyActivity())) {
            page++;
            new LoadArticlesTask().start();
        } else {
            listView.stopLoadMore();
        }
    }
    /**
     * Fetches the "my" article list for targetUid at the current page and turns each outcome into
     * a Handler code.
     */
    class LoadArticlesTask extends Thread {
        @Override
        public void run() {
            try {
                List<Article> result = NetWorkGetter.friend_arc_list(targetUid, "my", page);
                if (result != null) {
                    // Page 1 replaces the whole list and rebuilds the adapter through code 0.
                    // Later pages go to code 3, which appends them to the same list and notifies
                    // the adapter.
                    if (page == 1) {
                        articles = result;
                        handler.sendEmptyMessage(0);
                    } else {
                        if (result.size() != 0) {
                            handler.sendMessage(handler.obtainMessage(3, result));
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    }
                } else {
                    // A null result from the network call maps to the generic error toast.
                    handler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                // Posts the error text and then code 3 without obj, which stops both indicators.
                // The page number is not rolled back on this path.
                handler.sendMessage(handler.obtainMessage(2, e.message));
                handler.sendEmptyMessage(3);
            }
        }
    }
    /**
     * Deletes the article at the given index by blogid off the main thread. Success posts code 6
     * with the index in arg1, a null result posts code 1 and a NetWorkError posts code 2.
     */
    class DeleteTask extends Thread {
        int position;

        public DeleteTask(int position)
        {
            this.position = position;
        }

        @Override
        public void run() {
            super.run();
            try {
                Object result = NetWorkGetter.news_delete(articles.get(position).blogid);
                if (result == null) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendMessage(handler.obtainMessage(6, position, 0));
                }
            } catch (NetWorkError e) {
                handler.sendMessage(handler.obtainMessage(2, e.message));
            }
        }
    }
    /**
     * Closes the most recently opened "more" dialog if it is still visible.
     */
    public void cancel(View v) {
        if (moreDialog != null) {
            if (moreDialog.isShowing()) {
                moreDialog.dismiss();
            }
        }
    }
    // 关注
    public void focus(View v) {
        // A guest is sent to login, and the return skips cancel, so the dialog stays open.
        if (User.user == null) {
            startActivity(new Intent(getMyActivity(), LoginActivity.class));
            return;
        }
        // DataLoader runs net() and passes its result to suc. That result is cast to NetWorkError
        // so its message can be shown.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.friend_add(User.getUidString(), targetUid);
            }

            @Override
            public void suc(Object result) {
                mToast.show(getMyActivity(), ((NetWorkError) result).message);
                isFocused = true;
            }
        }).client(getMyActivity());
        // Closes the dialog right after the request starts, without waiting for the reply.
        cancel(v);
    }
    // 私信
    public void message(View v) {
        if (User.user == null) {
            startActivity(new Intent(getMyActivity(), LoginActivity.class));
            return;
        }
        // Opens a private chat from the logged-in uid to targetUid, titled with targetName.
        startActivity(new Intent(getMyActivity(), CoverMessagePrivateDetailActivity.class).putExtra("uid", User.getUidString())
                .putExtra("to_uid", targetUid)
                .putExtra("title", targetName));
        cancel(v);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The user, uid and name extras all come from the host activity's intent.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        targetUid = getIntent().getStringExtra("uid");
        targetName = getIntent().getStringExtra("name");
        ((TextView) getMyActivity().findViewById(R.id.title)).setText(targetName
                + getMyActivity().getResources().getString(R.string.coverarciclelist_dewenzhang));
        isDeleteMode = getIntent().getBooleanExtra("delete", false);
        // In delete mode the release button appears and the more button is hidden, so the follow
        // and message menu can't be opened.
        if (isDeleteMode) {
            getMyActivity().findViewById(R.id.release).setVisibility(View.VISIBLE);
            getMyActivity().findViewById(R.id.more).setVisibility(View.GONE);
        }
        listView = (XListView) getMyActivity().findViewById(R.id.XListView1);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        getMyActivity().findViewById(R.id.more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. The field keeps the latest one so that cancel
                // can close it.
                moreDialog = new Dialog(getMyActivity(), R.style.dialog);
                moreDialog.setContentView(R.layout.cover_articlelist_dialog);
                moreDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                moreDialog.setCanceledOnTouchOutside(true);
                moreDialog.show();
                moreDialog.findViewById(R.id.homepage).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The home-page entry finishes the host activity.
                        getMyActivity().finish();
                    }
                });
                // Once isFocused is set, follow is hidden for this dialog and any later one.
                if (isFocused)
                    moreDialog.findViewById(R.id.focus).setVisibility(View.GONE);
                moreDialog.findViewById(R.id.focus).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        focus(v);
                    }
                });
                moreDialog.findViewById(R.id.message).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        message(v);
                    }
                });
                moreDialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel(v);
                    }
                });

            }
        });
        getMyActivity().findViewById(R.id.release).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getMyActivity().startActivity(new Intent(getMyActivity(), ZimeitiActivity.class));
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view is not attached by the inflater.
        return inflater.inflate(R.layout.cover_articlelist, null);
    }

    /**
     * Each resume while connected shows the loading dialog and reloads page 1, and the first
     * Handler message dismisses the dialog. When offline, the current list stays unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetCheckReceiver.isConn(getMyActivity())) {
            showLoading(getMyActivity());
            onRefresh();
        }
    }
}
