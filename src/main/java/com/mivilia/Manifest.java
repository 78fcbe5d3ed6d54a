/*
 * Holds the app-specific permission name for JPush messages as a constant.
 */
package com.mivilia;

public final class Manifest {
	
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.mivilia.permission.JPUSH_MESSAGE";
	}

}
