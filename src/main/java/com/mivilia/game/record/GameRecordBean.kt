/*
 * Holds the view-type key that the item bean and the adapter registration share.
 */
package com.mivilia.game.record

val GAME_RECORD_ITEM_TYPE = 0X110
