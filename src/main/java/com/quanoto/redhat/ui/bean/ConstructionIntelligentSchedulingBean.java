/*
 * Bare holder for a single public url string, without accessors.
 */
package com.quanoto.redhat.ui.bean;

public class ConstructionIntelligentSchedulingBean {

    public String url;
}
