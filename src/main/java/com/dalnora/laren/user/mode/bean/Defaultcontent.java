/*
 * Holds one public, mutable static string that any code can read or reassign.
 */
package com.dalnora.laren.user.mode.bean;

public class Defaultcontent{
    public static String url = "http://mobile.umeng.com/social";
}
