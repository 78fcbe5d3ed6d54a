/*
 * Builds a view that shows a header row with one arrow marked and a list of choices taken from one
 * category of a CoachSearchInfo payload. The constructor copies the four category lists out of the
 * payload, stores the header type, category selector and arrow index, then calls init. init picks
 * the header row, marks one arrow, fills a TextAdapter with each entry's key_name and wires item
 * clicks. A click stores the chosen name in showText and passes the entry's key_value and key_name
 * to the OnSelectListener set from outside, while show and hide do nothing.
 */
package com.mivilia.zhuanti.customspinner;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.zhuanti.bean.CoachSearchInfo;

import java.util.List;

public class ViewList extends LinearLayout implements ViewBaseAction {
    /**
     * One-based index of the header arrow to mark. The default of 1 is always replaced by the
     * constructor, and a value outside 1 to 4 for type 0, or outside 1 to 3 for other types,
     * leaves every arrow transparent.
     */
    private int showWhichUp = 1;
    private LinearLayout top1, top2;
    /**
     * The first four icons belong to row top1 and the three ending in 2 belong to top2. init looks
     * up only the set for the current type, so the other set stays null.
     */
    private ImageView ivUpOne, ivUpTwo, ivUpThree, ivUpFour, ivUpOne2, ivUpTwo2, ivUpThree2;
    private ListView mListView;
    private TextAdapter adapter;
    private Context mContext;
    private OnSelectListener mOnSelectListener;
    /**
     * Last chosen display name, written by setDefaultShowText and by each handled item click.
     */
    private String showText;
    private CoachSearchInfo data;
    private List<CoachSearchInfo.DataBean.AllListBean> allData;
    private List<CoachSearchInfo.DataBean.AreaListBean> addressData;
    private List<CoachSearchInfo.DataBean.ShanchangListBean> shanChangData;
    private List<CoachSearchInfo.DataBean.PriceListBean> priceData;
    /**
     * 0 selects the four-arrow row top1; any other value selects the three-arrow row top2.
     */
    private int type;
    /**
     * Chooses the list source: 1 all_list, 2 area_list, 3 shanchang_list, 4 price_list. Any other
     * value leaves the ListView without an adapter.
     */
    private int valueType;

    public ViewList(Context context, CoachSearchInfo data, int type, int valueType, int showWhichUp) {
        super(context);
        this.data = data;
        // The lists are read only when data and its payload are present; otherwise they stay
        // null and init shows no list.
        if (data != null && data.getData() != null) {
            allData = data.getData().getAll_list();
            addressData = data.getData().getArea_list();
            shanChangData = data.getData().getShanchang_list();
            priceData = data.getData().getPrice_list();
        }

        this.type = type;
        this.valueType = valueType;
        this.showWhichUp = showWhichUp;
        // Runs last because init reads type, valueType and showWhichUp, so those must be assigned
        // first.
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which the findViewById calls below then search.
        mInflater.inflate(R.layout.view_list_popuwindow, this, true);
        mListView = (ListView) findViewById(R.id.list);
        top1 = (LinearLayout) findViewById(R.id.top1);
        top2 = (LinearLayout) findViewById(R.id.top2);
        // Only one header row is ever visible; the other is set to GONE so it takes no space.
        if (type == 0) {
            top1.setVisibility(VISIBLE);
            top2.setVisibility(GONE);

            ivUpOne = (ImageView) findViewById(R.id.ivUpOne);
            ivUpTwo = (ImageView) findViewById(R.id.ivUpTwo);
            ivUpThree = (ImageView) findViewById(R.id.ivUpThree);
            ivUpFour = (ImageView) findViewById(R.id.ivUpFour);

            // Every arrow is cleared first so that at most one is marked. For example, type 0 with
            // showWhichUp 3 leaves only ivUpThree showing the up icon.
            ivUpOne.setImageResource(R.color.transparent);
            ivUpTwo.setImageResource(R.color.transparent);
            ivUpThree.setImageResource(R.color.transparent);
            ivUpFour.setImageResource(R.color.transparent);

            if (showWhichUp == 1) {
                ivUpOne.setImageResource(R.drawable.icon_popuwindow_up);
            } else if (showWhichUp == 2) {
                ivUpTwo.setImageResource(R.drawable.icon_popuwindow_up);
            } else if (showWhichUp == 3) {
                ivUpThree.setImageResource(R.drawable.icon_popuwindow_up);
            } else if (showWhichUp == 4) {
                ivUpFour.setImageResource(R.drawable.icon_popuwindow_up);
            }


        } else {
            top1.setVisibility(GONE);
            top2.setVisibility(VISIBLE);

            ivUpOne2 = (ImageView) findViewById(R.id.ivUpOne2);
            ivUpTwo2 = (ImageView) findViewById(R.id.ivUpTwo2);
            ivUpThree2 = (ImageView) findViewById(R.id.ivUpThree2);

            // Same reset for the three-arrow row, which has no fourth icon, so showWhichUp 4 marks
            // nothing here.
            ivUpOne2.setImageResource(R.color.transparent);
            ivUpTwo2.setImageResource(R.color.transparent);
            ivUpThree2.setImageResource(R.color.transparent);

            if (showWhichUp == 1) {
                ivUpOne2.setImageResource(R.drawable.icon_popuwindow_up);
            } else if (showWhichUp == 2) {
                ivUpTwo2.setImageResource(R.drawable.icon_popuwindow_up);
            } else if (showWhichUp == 3) {
                ivUpThree2.setImageResource(R.drawable.icon_popuwindow_up);
            }

        }


        // The header is set up before this check, so a null payload still shows the arrow row but
        // no list.
        if (data == null)
            return;

        switch (valueType) {
            case 1:
                Log.e("1", "进来1");
                // A missing category list returns early and leaves the ListView without an
                // adapter.
                if (allData == null) {
                    Log.e("1", "1空了");
                    return;
                }
                // Names go into an array in list order, so adapter position i matches
                // allData.get(i), which the click handler relies on.
                String[] list = new String[allData.size()];
                for (int i = 0; i < allData.size(); i++) {
                    Log.e("当前填充Item", allData.get(i).getKey_name());
                    list[i] = allData.get(i).getKey_name();
                }
                adapter = new TextAdapter(mContext, list, R.color.white, R.color.white, 1);

                adapter.setTextSize(14);
                adapter.setTextColor(mContext.getResources().getColor(R.color.app_custom_popup_view_list_text));
                mListView.setAdapter(adapter);
                // The listener field is read at click time, so setOnSelectListener may be called
                // after construction. Clicks made while no listener is set are ignored and do not
                // update showText.
                adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mOnSelectListener != null) {
                            // showText is updated before the callback runs, so it already holds
                            // the new name while getValue executes.
                            showText = allData.get(position).getKey_name();
                            mOnSelectListener.getValue(allData.get(position).getKey_value(), allData.get(position).getKey_name());
                        }
                    }
                });
                break;
            case 2:
                Log.e("2", "进来2");
                if (addressData == null) {
                    Log.e("2", "2空了");
                    return;
                }
                // Same pattern as case 1 for the area list; positions map one to one onto
                // addressData.
                String[] list2 = new String[addressData.size()];
                for (int i = 0; i < addressData.size(); i++) {
                    list2[i] = addressData.get(i).getKey_name();
                    Log.e("当前填充Item", addressData.get(i).getKey_name());
                }
                adapter = new TextAdapter(mContext, list2, R.color.white, R.color.white, 1);
                adapter.setTextSize(14);
                adapter.setTextColor(mContext.getResources().getColor(R.color.app_custom_popup_view_list_text));
                mListView.setAdapter(adapter);
                adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mOnSelectListener != null) {
                            showText = addressData.get(position).getKey_name();
                            // Reports the clicked area entry's key_value and key_name, in that
                            // order.
                            mOnSelectListener.getValue(addressData.get(position).getKey_value(), addressData.get(position).getKey_name());
                        }
                    }
                });
                break;
            case 3:
                Log.e("3", "进来3");
                if (shanChangData == null) {
                    Log.e("3", "3空了");
                    return;
                }
                // Same pattern for shanchang_list; the array index equals the shanChangData index
                // used on click.
                String[] list3 = new String[shanChangData.size()];
                for (int i = 0; i < shanChangData.size(); i++) {
                    list3[i] = shanChangData.get(i).getKey_name();
                    Log.e("当前填充Item", shanChangData.get(i).getKey_name());
                }
                adapter = new TextAdapter(mContext, list3, R.color.white, R.color.white, 1);
                adapter.setTextSize(14);
                adapter.setTextColor(mContext.getResources().getColor(R.color.app_custom_popup_view_list_text));
                mListView.setAdapter(adapter);
                adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mOnSelectListener != null) {
                            showText = shanChangData.get(position).getKey_name();
                            mOnSelectListener.getValue(shanChangData.get(position).getKey_value(), shanChangData.get(position).getKey_name());
                        }
                    }
                });
                break;
            case 4:
                Log.e("4", "进来4");
                if (priceData == null) {
                    Log.e("4", "4空了");
                    return;
                }
                // Same pattern for price_list; positions map onto priceData.
                String[] list4 = new String[priceData.size()];
                for (int i = 0; i < priceData.size(); i++) {
                    Log.e("当前填充Item", priceData.get(i).getKey_name());
                    list4[i] = priceData.get(i).getKey_name();
                }
                adapter = new TextAdapter(mContext, list4, R.color.white, R.color.white, 1);
                adapter.setTextSize(14);
                adapter.setTextColor(mContext.getResources().getColor(R.color.app_custom_popup_view_list_text));
                mListView.setAdapter(adapter);
                adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mOnSelectListener != null) {
                            showText = priceData.get(position).getKey_name();
                            // Reports the clicked price entry's key_value and key_name, in that
                            // order.
                            mOnSelectListener.getValue(priceData.get(position).getKey_value(), priceData.get(position).getKey_name());
                        }
                    }
                });
                break;
        }
    }


    /**
     * Required by ViewBaseAction; this view takes no action when shown.
     */
    @Override
    public void show() {


    }

    /**
     * Required by ViewBaseAction; this view takes no action when hidden.
     */
    @Override
    public void hide() {

    }

    /**
     * Sets the starting name; the next handled item click replaces it.
     */
    public void setDefaultShowText(String text) {
        showText = text;
    }

    /**
     * Receives the chosen entry's key_value first and its key_name second.
     */
    public interface OnSelectListener {
        void getValue(String key_value, String key_name);
    }


    /**
     * Replaces any earlier listener; passing null makes later clicks do nothing.
     */
    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }


}
