package com.telrobex.lbsloc;

public class Utils {

    public static float[] EARTH_WEIGHT = {0.1F, 0.2F, 0.4F, 0.6F, 0.8F};


	/**
	 * The BD09MC constant's value is "bd09", not "bd09mc".
	 */
	public static final String CoorType_BD09MC = "bd09";
	public static final String CoorType_GCJ02 = "gcj02";
	public static final String CoorType_BD09LL = "bd09ll";

}
