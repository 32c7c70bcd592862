/*
 * Sends an ID-card image to an OCR endpoint and builds one IdCardInfo across two calls.
 * getIDCardInfo writes the bytes to a cache file and posts it as multipart params. When the result
 * code is 1001, it fills in the name and number for the front, or the validity dates for the back.
 * The idCardInfo field lasts between calls, so if the front was parsed first on this presenter,
 * the reverse callback also receives the front fields.
 */
package com.megvii.demo.presenter;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.JsonObject;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.mode.bean.IdCardInfo;
import com.telrobex.retrofit.ParamsBuilder;
import com.telrobex.retrofit.SimpleSubscriber;

import java.io.File;

public class IDCardDetectPresenter extends IdCardCommonPresenter<IDCardDetectPresenter.IDCardDetectView> {

    private IdCardInfo idCardInfo = null;


  public   interface IDCardDetectView{

        void parseIdCardFrontCompleted();

        void parseIdCardReverseCompleted(IdCardInfo idCardInfo);
        void parseIdCardError(boolean isFront);
    }


    public IDCardDetectPresenter(IDCardDetectView view) {
        attachView(view);
    }

    /**
     * Overwrites any existing file of that name. Returns null when creating the file fails,
     * writing fails, or an exception is thrown.
     */
    private File createFile(String fileName, byte[] cardBytes) {
        File cacheCard = new File(AppDirs.getImageCacheDir(mActivity), fileName);
        boolean flag = true;
        try {
            if (!cacheCard.exists()) {
                flag = cacheCard.createNewFile();
            }
            if (!flag || !FileIOUtils.writeFileFromBytesByStream(cacheCard, cardBytes, false)) {
                return null;
            }
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        }
        return cacheCard;
    }

    /**
     * isFront selects which fields are read from the reply; iconData is stored on every successful
     * reply, so the latest call's icon wins.
     */
    public void getIDCardInfo(final boolean isFront, byte[] idCard, final byte[] iconData) {
        ParamsBuilder params = new ParamsBuilder();
        params.add("api_key",  "YOUR_API_KEY");
        params.add("api_secret", "YOUR_API_SECRET");
        params.add("verbose", "1");
        // Both sides use this one file name, so each call overwrites the previous image; on null,
        // the error is reported and no request is sent.
        File imageFile = createFile("idCardImg_front.jpg", idCard);
        if (imageFile == null) {
            mvpView.parseIdCardError(isFront);
            return;
        }
        params.add("image", imageFile.getAbsoluteFile());

        addSubscription(apiStores.getIDCardInfo(params.build()), new SimpleSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                int result = jsonObject.get("result").getAsInt();
                // Any result code other than 1001 is reported as a parse error for this side, and
                // idCardInfo is left unchanged.
                if(result!=1001){
                    mvpView.parseIdCardError(isFront);
                    return;
                }
                if(idCardInfo==null){
                    idCardInfo=new IdCardInfo();
                }
                idCardInfo.setIcon(iconData);
                if (isFront) {
                    // Each value is read from the "result" member of its nested field object.
                    String name = jsonObject.get("name").getAsJsonObject().get("result").getAsString();
                    String idcard_number = jsonObject.get("idcard_number").getAsJsonObject().get("result").getAsString();
                    idCardInfo.setName(name);
                    idCardInfo.setIdcard_number(idcard_number);
                    mvpView.parseIdCardFrontCompleted();
                } else {
                    String valid_date_start = jsonObject.get("valid_date_start").getAsJsonObject().get("result").getAsString();
                    String valid_date_end = jsonObject.get("valid_date_end").getAsJsonObject().get("result").getAsString();
                    idCardInfo.setValid_date_start(valid_date_start);
                    idCardInfo.setValid_date_end(valid_date_end);
                    mvpView.parseIdCardReverseCompleted(idCardInfo);
                }

            }
        });

    }

}
