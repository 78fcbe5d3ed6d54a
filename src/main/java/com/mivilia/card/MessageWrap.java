/*
 * Declares an empty public class with no declared members.
 */
package com.mivilia.card;

public class MessageWrap
{
	
}
