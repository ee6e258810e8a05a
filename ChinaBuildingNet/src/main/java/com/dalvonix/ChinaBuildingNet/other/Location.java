/*
 * Holds the portal's fixed page addresses; both list URLs end in "name=" so that a category name
 * can be appended to them directly.
 */
package com.dalvonix.ChinaBuildingNet.other;

public class Location {
	public static final String INDEX_URL = "http://portal.example/";
	public static final String ABOUT_URL = "http://portal.example/count_o.aspx";
	public static final String CONTENT_URL = "http://portal.example/content.aspx";
	public static final String LIST_O_URL = "http://portal.example/list_o.aspx?name=";
	public static final String LIST_URL = "http://portal.example/list.aspx?name=";
}
