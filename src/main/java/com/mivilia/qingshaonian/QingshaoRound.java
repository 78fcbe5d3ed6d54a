/*
 * Holds one round's eighteen per-hole score texts and colours, plus the round total.
 */
package com.mivilia.qingshaonian;

/**
 * 每轮的比分数据结构
 *
 */
public class QingshaoRound {
    public String score[];   //每个洞的分数显示文本
    public String lun_score; //这轮合计的总分
    public int color[];				//每个洞的数据颜色

    public QingshaoRound ()
    {
        score = new String[18];
        color = new int[18];
    }
}
