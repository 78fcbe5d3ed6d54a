/*
 * Result of JsonGetClub_event: event name, banners, rule text, menu entries and the YueQiu_Item
 * list.
 */
package com.mivilia.waika2015;

import java.util.List;

public class Club_Event {

    public String event_name;
    public String banner_top;
    public String banner_bottom;
    public String banner_bottom_url;
    public String rule_text;
    public List<String> menu_data;

    public List<YueQiu_Item> yueqiu_list;
}
