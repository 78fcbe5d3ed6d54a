/*
 * Declares an empty main entry point that does nothing when run.
 */
package com.mivilia.math;

public class Snippet {
	public static void main(String[] args) {
	}

}
