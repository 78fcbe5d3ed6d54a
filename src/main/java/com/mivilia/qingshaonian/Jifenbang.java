/*
 * Shared holder for two parsers: JsonGetJifenbang fills the ad fields and close flag, while
 * JsonGetYubeizu fills the name, links, bottom ad and yubeizu_list.
 */
package com.mivilia.qingshaonian;

import java.util.List;

public class Jifenbang {
    public String ad_file;
    public String ad_action_id;
    public String ad_jifenbang_type;
    public String ad_width;
    public String ad_height;
    public boolean ad_jifenbang_is_close = false;
    
    //預備組
    public String name;
    public String wap_url;
    public String wap_url_logo;
    public String bottom_ad;
    public String bottom_ad_url;
    public List<QingshaoYubeizu> yubeizu_list;
}
