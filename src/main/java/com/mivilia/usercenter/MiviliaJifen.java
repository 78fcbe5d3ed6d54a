/*
 * Data holder for one list_data entry built by JsonGetJiaolian_score, with name, score and note
 * strings and a toString for logging.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

public class MiviliaJifen extends BaseBean {
    public String name;
    public String score;
    public String note;
    @Override
    public String toString() {
        return "MiviliaJifen{" +
                "name='" + name + '\'' +
                ", score='" + score + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
