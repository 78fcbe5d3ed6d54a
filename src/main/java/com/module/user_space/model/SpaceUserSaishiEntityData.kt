/*
 * Holds two parallel records of event, rank and score data as mutable strings, one unsuffixed and
 * one suffixed with 1.
 */
package com.module.user_space.model

class SpaceUserSaishiEntityData {

    var baofen_id:String = ""
    var event_id:String = ""
    var event_name:String = ""
    var event_time:String = ""
    var rank_num:String = ""
    var total_score:String = ""
    var fenzhan_id:String  = ""
    var is_from_cga:String = ""
    var uid:String = ""



    /**
     * Mirrors the first group field for field; the empty-string defaults make unset values read as
     * blanks.
     */
    var baofen_id1:String = ""
    var event_id1:String  = ""
    var event_name1:String = ""
    var event_time1:String = ""
    var rank_num1:String = ""
    var total_score1:String = ""
    var fenzhan_id1:String = ""
    var is_from_cga1:String = ""
    var uid1:String = ""
}
