/*
 * Bundles a Serializable Integer-keyed map of GerenHole with a flag, a selected id and an ad
 * string.
 */
package com.mivilia.game.bidong;

import java.io.Serializable;
import java.util.HashMap;

public class GerenHoleMap implements Serializable {
    public HashMap<Integer, GerenHole> holeMap = new HashMap<Integer, GerenHole>();
    public boolean is_set = false;
    public int currentCheckId;
    /** 底部广告*/
    public String bottom_ad;
}
