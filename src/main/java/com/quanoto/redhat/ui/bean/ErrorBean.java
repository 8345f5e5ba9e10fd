/*
 * Plain serializable holder for an error's code, message and detail strings.
 */
package com.quanoto.redhat.ui.bean;

import java.io.Serializable;

public class ErrorBean implements Serializable{
	
	private static final long serialVersionUID = -3745028092791488888L;

	public String code;
	
	public String message;
	
	public String detail;

}
