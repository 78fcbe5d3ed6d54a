/*
 * Same envelope of response, error, message and data as SpaceJinengtestInfo. Here each list entry
 * describes one video by name, time, picture, intro, file, uid and id, all as strings.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class SpaceVideotestInfo extends BaseBean {

    public DataBean data;
    public int error;
    public Object message;
    public int response;

    public static class DataBean extends BaseBean {
        public String page_title;
        public List<ListDataBean> list_data;

        public static class ListDataBean extends BaseBean {

            public String video_name;
            public String video_time;
            public String video_pic;
            public String video_intro;
            public String video_file;
            public String uid;
            public String video_id;
        }
    }
}
