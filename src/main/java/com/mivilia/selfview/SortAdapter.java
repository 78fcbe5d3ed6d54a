/*
 * List adapter over PersonBean entries. Each row shows a name, and the first row of each
 * first-letter group also shows a tag with that letter. getPositionForSelection finds that first
 * row both for the sidebar and for getView, so the list must be sorted with equal letters
 * adjacent.
 */
package com.mivilia.selfview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class SortAdapter extends BaseAdapter {


    private List<PersonBean> persons;
    private LayoutInflater inflater;
     private	Context context ;

    public SortAdapter(Context context, List<PersonBean> persons) {
        this.context = context;
        this.persons = persons;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow the current order of the list.
        return position;
    }

    /**
     * 返回首字母等于给定字符的第一个位置，没有则返回-1
     */
    public int getPositionForSelection(int section) {
        // Scans from the top and the first match wins, so with letters A, A, B a request for 'B'
        // returns 2. The int parameter is compared with an uppercased char, so callers pass a
        // character such as 'B' or '#'.
        for (int i = 0; i < persons.size(); i++) {
            String sortStr = persons.get(i).getFirstPinYin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonBean person = persons.get(position);
        ViewHolder viewHolder;
        // Reuses a recycled row and its cached ViewHolder when one is passed in, so the
        // findViewById lookups run only for newly inflated rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            viewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 该分组首次出现的位置才显示分组标签
        int section = getPositionForSelection(person.getFirstPinYin().charAt(0));

        // The else branch must set GONE, because a recycled row may still show the tag from its
        // earlier position.
        if (position == section) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(person.getFirstPinYin());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }

        viewHolder.tv_name.setText(person.getName());

        return convertView;
    }

    class ViewHolder {
        TextView tv_tag;
        TextView tv_name;
    }
}
