/*
 * Response bean for coach options: an error code, a response field, and data holding a uid, a
 * title and three lists of dict_id/dict_name pairs for jiaolian_level, jiaolian_shanchang and
 * jiaolian_zhijiao_city.
 */
package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class TeachLevelShanchang extends BaseBean {

    public String error;

    public JsonBeanData data;

    public String response;

    public class JsonBeanData extends BaseBean {

        public String uid;

        public String title;

        public List<InfoBean> jiaolian_level;

        public List<InfoBean> jiaolian_shanchang;

        public List<InfoBean> jiaolian_zhijiao_city;


        public class InfoBean extends BaseBean {

            public String dict_id;

            public String dict_name;

        }

    }

}
