/*
 * Declares two void callbacks, one receiving a Gson JsonArray and one taking no arguments.
 */
package app.mvp.view;

import com.google.gson.JsonArray;

public interface LabelView {

    void getLabelListOnResult(JsonArray array);

    void onReturnCancleOrderResult();
}
