/*
 * One player's row within a single round, with fixed 18-slot arrays for the scores and their
 * colours.
 */
package com.mivilia.game.scorelive;

import java.io.Serializable;

/** 大赛直播一轮 */
public class Scorelive_Round implements Serializable{
    private static final long 	serialVersionUID = 228327379647078705L;
    public int uid								;
    public int jiadong							;
    public String country_icoUrl 			    ;
    public String order							;
    public String usernmae						;
    public String par							;
    public String total							;
    public String lun_score							;//本轮成绩
    /**
     * Both arrays are created with 18 slots; score entries stay null and colour entries stay 0
     * until filled.
     */
    public String[] score = new String[18]		;
    public int[] color = new int[18]   		    ; //分数的颜色
    public String event_user_id;
}
