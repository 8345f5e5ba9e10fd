/*
 * Holds the JPush message permission name in a nested Permission class.
 */
package com.quanoto.redhat;

public final class JPushConstants {

	public static final class Permission {
		public static final String MESSAGE = "com.quanoto.redhat.permission.JPUSH_MESSAGE";
	}

}
