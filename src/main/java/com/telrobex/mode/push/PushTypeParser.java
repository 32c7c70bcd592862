package com.telrobex.mode.push;

/**
 * Maps a push's type code to a PushType.
 */
public class PushTypeParser {

    /**
     * Returns null for null and for any code without a PushType, e.g. "1".
     */
    public static PushType parse(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "2":
                return PushType.TYPE_2;
            case "3":
                return PushType.TYPE_3;
            case "5":
                return PushType.TYPE_5;
            case "213":
                return PushType.TYPE_213;
            case "221":
                return PushType.TYPE_221;
            default:
                return null;
        }
    }
}
