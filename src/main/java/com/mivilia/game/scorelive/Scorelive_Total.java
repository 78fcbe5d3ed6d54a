/*
 * One player's overall row, with per-round results in `r1` to `r8`, matching the eight round slots
 * in `Scorerank.r`.
 */
package com.mivilia.game.scorelive;

import java.io.Serializable;

/** 大赛直播 综合 */
public class Scorelive_Total implements Serializable{
    private static final long 	serialVersionUID = -1151378892565508046L;
    public int uid								;
    public int jiadong							;
    public String country_icoUrl		;
    public String order							;
    public String username						;
    public String pars							;
    public String score_status					;
    public String total_score					;
    public String r1,r2,r3,r4,r5,r6,r7,r8		;
}
