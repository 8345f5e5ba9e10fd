/*
 * Holds int order-status constants; as compile-time constants they are inlined into callers, so
 * changing a value requires recompiling every user.
 */
package com.quanoto.redhat.ui.bean;

public final class OrderType {
	public static final int Order_WAIT_HANDLE = 10;
	public static final int Order_GOING = 20;

	public static final int Order_WAIT_CHECk = 30;
	public static final int Order_WAIT_PAY = 40;
	public static final int Order_COMPLETE = 50;
	public static final int Order_CANCLE = 70;
}
