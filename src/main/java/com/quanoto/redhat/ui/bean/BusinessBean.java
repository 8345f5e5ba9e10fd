package com.quanoto.redhat.ui.bean;

/**
 * Reply of a business action (accept or reject an order, upload measurements, launch a
 * collection). Callers only act on its arrival and read no field of it.
 */
public class BusinessBean {
}
