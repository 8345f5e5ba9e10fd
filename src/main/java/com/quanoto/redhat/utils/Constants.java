package com.quanoto.redhat.utils;

/**
 * Keys of the extras and arguments that screens pass each other. Writer and reader use the same
 * constant.
 */
public class Constants {
    /** A screen's main string (a url, an id), or a boolean or an int, by the screen. */
    public static final String STRING_TAG = "STRING_TAG";
    /** A screen's second value (a title, a second url, a list of paths). */
    public static final String STRING_TAG_ANOTHER = "STRING_TAG_ANOTHER";
    /** Whether the web page's title bar shows its bottom divider. */
    public static final String BOOLEAN_TAG_SHOW_DIVIDER = "BOOLEAN_TAG_SHOW_DIVIDER";
    /** The construction site id, as an intent extra. */
    public static final String CONSTRUCTIONSITE_ID_TAG = "CONSTRUCTIONSITE_ID_TAG";
    /** The construction site's state, as an intent extra. */
    public static final String CONSTRUCTIONSITE_DECORATION_TYPE_TAG = "CONSTRUCTIONSITE_DECORATION_TYPE_TAG";
    /** The construction site id, as a fragment argument. */
    public static final String CONSTRUCTIONSITE_ID = "CONSTRUCTIONSITE_ID";
    /** The kind of records a record list shows, as a fragment argument. */
    public static final String RECORD_TYPE = "RECORD_TYPE";
}
