package com.telrobex.push;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One push, built from the text it arrived as: a JSON object with "type" and "result" (and
 * "title", "messageId"). "result" may be a JSON text itself, e.g. the order status of a type "1"
 * push, or an object, which getResult returns as JSON text. Text that is not a JSON object is
 * kept whole as the result, with an empty type. Serializable, so it can travel in an intent.
 */
public class PushMessage implements Serializable {

    private final String content;

    private String type = "";

    private String result;

    public PushMessage(String content) {
        this.content = content;
        try {
            JSONObject object = new JSONObject(content);
            type = object.optString("type");
            Object value = object.opt("result");
            result = value == null || value == JSONObject.NULL ? "" : value.toString();
        } catch (JSONException e) {
            result = content;
        }
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    /**
     * The text the push arrived as.
     */
    @Override
    public String toString() {
        return content;
    }
}
