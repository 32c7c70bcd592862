/*
 * Declares one void callback that receives a TrainingDetail object.
 */
package app.mvp.view;

import com.telrobex.mode.bean.TrainingDetail;

public interface TrainingView {
    void getTrainingDetailResult(TrainingDetail trainingDetail);
}
