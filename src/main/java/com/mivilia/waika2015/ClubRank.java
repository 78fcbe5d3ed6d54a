/*
 * Result of JsonGetClub_rank: club logo, banner fields, wap_url and the UserRank groups.
 */
package com.mivilia.waika2015;

import java.util.List;

public class ClubRank {

    public String club_logo;
    public String banner_bottom;
    public String banner_bottom_url;
    public String wap_url;
    public List<UserRank> rank_list;
}
