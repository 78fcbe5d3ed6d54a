/*
 * Holds a public list of GerenHole records and has no behaviour of its own.
 */
package com.mivilia.game.bidong;

import java.util.List;

public class Bidong {
	public List<GerenHole> list;
}
