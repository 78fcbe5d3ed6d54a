/*
 * Renders the activity's cached student list, one row per student with avatar, name, score, type
 * and group. In edit mode each row shows a checkbox bound to the student's isSelect flag, which
 * the activity reads when deleting. Outside edit mode, tapping a row opens the student's user
 * centre, or follows the row's space_action link when one is set. The activity sets isEdit and
 * calls notifyDataSetChanged itself.
 */
package com.mivilia.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.StudentForCoachBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

import java.util.List;

public class StudentListUnderCoachAdapter extends BaseAdapter {

    /**
     * This is the caller's list object; the activity changes it and then notifies, so the adapter
     * never replaces it.
     */
    private List<StudentForCoachBean.StudentList> list;
    public boolean isEdit=false;//编辑状态

    public StudentListUnderCoachAdapter(List<StudentForCoachBean.StudentList> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Both a null list and an empty list count as zero rows.
        return null != list && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != list && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view is inflated only when none is passed in, and its child
        // views are cached in a ViewHolder kept as the view's tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_list_under_coach_item, null);
            holder.mIvTouXiang = (ImageView) convertView.findViewById(R.id.mIvTouXiang);
            holder.mTvName = (TextView) convertView.findViewById(R.id.mTvName);
            holder.mTvStudentJiFenNum = (TextView) convertView.findViewById(R.id.mTvStudentJiFenNum);
            holder.mTvStudentType = (TextView) convertView.findViewById(R.id.mTvStudentType);
            holder.mTvStudentGroup = (TextView) convertView.findViewById(R.id.mTvStudentGroup);
            holder.mIsSelect = (CheckBox) convertView.findViewById(R.id.xb_delete_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //是否显示checkbox
        holder.mIsSelect.setVisibility(isEdit? View.VISIBLE:View.GONE);
        //对象
        final StudentForCoachBean.StudentList temp = list.get(position);
        //显示选中效果
        holder.mIsSelect.setOnCheckedChangeListener(null);
        // The listener was cleared just before this; a recycled checkbox still carries the
        // listener bound to its previous student, and setChecked would otherwise write this
        // student's state into that one.
        holder.mIsSelect.setChecked(temp.isSelect);
        //图像
        xutilsBitmap.downImg(holder.mIvTouXiang, temp.touxiang, 0);
        holder.mTvName.setText(temp.realname);
        holder.mTvStudentJiFenNum.setText(temp.score);
        holder.mTvStudentType.setText(temp.user_type_name);
        holder.mTvStudentGroup.setText(temp.group);
        //选中监听
        holder.mIsSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the row's check state on the student object, so it survives recycling and
                // can be collected by deleteStudent.
                temp.isSelect=isChecked;
            }
        });
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context=v.getContext();
                if(isEdit){
                    // Flips the flag and sets the checkbox to match; the checkbox listener then
                    // writes the same value again, which changes nothing.
                    finalHolder.mIsSelect.setChecked(temp.isSelect=!temp.isSelect);
                }else{
                    // Without a space_action the row opens the user centre for the student's uid;
                    // otherwise FocusLink handles it, which needs the row's context to be an
                    // Activity for the cast.
                    if (TextUtils.isEmpty(temp.space_action)) {
                        context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("uid", temp.uid));
                    } else
                        FocusLink.focus_link((Activity) context, temp.space_action, temp.space_action_id, temp.space_action_text);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public ImageView mIvTouXiang;//头像
        public TextView mTvName;//姓名
        public TextView mTvStudentJiFenNum;//积分
        public TextView mTvStudentType;//学员类型
        public TextView mTvStudentGroup;//学习小组
        public CheckBox mIsSelect;//是否删除选中
    }

}
