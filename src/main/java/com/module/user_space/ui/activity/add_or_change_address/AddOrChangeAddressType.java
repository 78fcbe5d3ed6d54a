/*
 * Limits address-type ints to the two constants below so tools can check the values passed where
 * this annotation is used; with source retention, only the plain ints exist at run time.
 */
package com.module.user_space.ui.activity.add_or_change_address;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AddOrChangeAddressType.ADD_OR_CHANGE_ORGANIZE_ADDRESS, AddOrChangeAddressType.SELF_SPACE_ADD_OR_CHANGE_COURSE_ADDRESS})
@Retention(RetentionPolicy.SOURCE)
public @interface AddOrChangeAddressType {
    int ADD_OR_CHANGE_ORGANIZE_ADDRESS = 0;// 机构地址操作
    int SELF_SPACE_ADD_OR_CHANGE_COURSE_ADDRESS = 1;// 用户空间---> 课程 ---> 添加修改课程地址信息
}
