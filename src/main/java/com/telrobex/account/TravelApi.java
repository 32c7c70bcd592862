package com.telrobex.account;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrobex.mode.bean.AdvertisementBean;
import com.telrobex.mode.bean.Airport;
import com.telrobex.mode.bean.BillBean;
import com.telrobex.mode.bean.BillingRecord;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.CollectionAddress;
import com.telrobex.mode.bean.ConfirmReceiveInfo;
import com.telrobex.mode.bean.CouponBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.FlightInfo;
import com.telrobex.mode.bean.GoodsCouponBean;
import com.telrobex.mode.bean.GoodsDetail;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.mode.bean.IncomeBean;
import com.telrobex.mode.bean.IncomeHome;
import com.telrobex.mode.bean.InsuredInfo;
import com.telrobex.mode.bean.ModouAccount;
import com.telrobex.mode.bean.PartnerCardBean;
import com.telrobex.mode.bean.PartnerNewCarBean;
import com.telrobex.mode.bean.PartnerRecordBean;
import com.telrobex.mode.bean.PayDataBean;
import com.telrobex.mode.bean.PhotoInfo;
import com.telrobex.mode.bean.QuickAddress;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.mode.bean.ShareBean;
import com.telrobex.mode.bean.ShareRewardBean;
import com.telrobex.mode.bean.TrainingDetail;
import com.telrobex.mode.bean.User;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.mode.bean.VersionUpdateInfo;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.mode.bean.WalletInfo;
import com.telrobex.mode.bean.WithdrawalsConfig;
import com.telrobex.mode.bean.WithdrawalsDetail;
import com.telrobex.retrofit.ApiResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 出行共用网络请求接口
 */
public interface TravelApi {

    // 用户登录
    @FormUrlEncoded
    @POST("api/tms/tmsUser/login")
    Observable<ApiResult<User>> login(@FieldMap Map<String, String> params);

    // 用户注册
    @GET("api/tms/tmsUser/register")
    Observable<ApiResult<User>> registerUser(@QueryMap Map<String, Object> params);

    // 微信注册
    @GET("api/tms/tmsUser/appWeChatRegister")
    Observable<ApiResult<User>> registerWeChat(@QueryMap Map<String, Object> params);

    // 微信登录
    @GET("api/tms/tmsUser/appWeChatLogin")
    Observable<ApiResult<User>> wechatLogin(@QueryMap Map<String, Object> params);

    // 第三方登录
    @GET("api/tms/tmsUser/pluginLogin")
    Observable<ApiResult<User>> pluginLogin(@QueryMap Map<String, Object> params);

    // 用户登录V2
    @FormUrlEncoded
    @POST("api/v2/tmsUser/login")
    Observable<ApiResult<JsonObject>> loginV2(@FieldMap Map<String, String> params);

    // 用户退出
    @GET("api/tms/tmsUser/logout")
    Observable<ApiResult<String>> logout(@Query("userId") String userId,
                                         @Query("isVerify") String isVerify);

    // 解除绑定
    @GET("api/tms/tmsUser/unbind")
    Observable<ApiResult<String>> unbindAccount(@QueryMap Map<String, Object> params);

    // 获取用户信息
    @GET("api/tms/tmsUser/getUserById")
    Observable<ApiResult<User>> getUserById();

    // 更新用户信息
    @GET("api/tms/tmsUser/upUserInformation")
    Observable<ApiResult<Boolean>> updateUserInformation(@QueryMap Map<String, Object> params);

    // 上传头像
    @Multipart
    @POST("api/tms/tmsUser/upaVatar")
    Observable<ApiResult<User>> uploadAvatar(@Part("type") int type,
                                             @PartMap Map<String, RequestBody> params);

    // 修改登陆密码
    @GET("api/tms/tmsUser/updatePassword")
    Observable<ApiResult<Object>> updatePassword(@QueryMap Map<String, String> params);

    // 修改登陆密码V2
    @GET("api/v2/tmsUser/updatePassWord")
    Observable<ApiResult<JsonObject>> updatePasswordV2(@QueryMap Map<String, Object> params);

    // 修改登陆密码V2
    @GET("api/v2/tmsUser/updatePassWord")
    Observable<ApiResult<Object>> changePasswordV2(@QueryMap Map<String, String> params);

    // 忘记密码
    @GET("api/tms/tmsUser/forgetPassword")
    Observable<ApiResult<Boolean>> forgetPassword(@QueryMap Map<String, String> params);

    // 修改手机号
    @GET("api/tms/tmsUser/upPhone")
    Observable<ApiResult<Boolean>> updatePhone(@QueryMap Map<String, String> params);

    // 绑定用户引荐人
    @GET("api/v2/tmsUser/addUserReferrer")
    Observable<ApiResult<JsonObject>> addUserReferrer(@Query("invitationCode") String invitationCode);

    // 发送验证短信（手机验证码）
    @GET("api/tms/tmsUser/sendSms")
    Observable<ApiResult<String>> sendVerificationSms(@Query("phone") String phone,
                                                      @Query("areaCode") String areaCode,
                                                      @Query("type") int type);

    // 更新 MQTT 推送标识
    @GET("api/tms/tmsUser/updateMqPushToke")
    Observable<ApiResult<Object>> updatePushToken(@Query("onlyMark") String onlyMark);

    // 获取APP配置信息
    @GET("api/v1/china/appConfig/getAppConfig")
    Observable<ApiResult<JsonObject>> getAppConfig();

    // 获取最新版本信息
    @GET("api/tms/tmsDataUpdateRecord/findLast")
    Observable<ApiResult<VersionUpdateInfo>> getLatestVersionInfo(@QueryMap Map<String, Object> params);

    // 添加反馈信息
    @GET("api/tms/tmsFeedback/addFeedback")
    Observable<ApiResult<Boolean>> addFeedback(@QueryMap Map<String, Object> params);

    // 获取附近车辆信息
    @GET("api/v2/china/common/getNearbyCarInfo")
    @Headers("Cache-Control: max-age=604800")
    Observable<ApiResult<JsonObject>> getNearbyCars(@Query("slat") double slat,
                                                    @Query("slng") double slng);

    // 获取用户个人中心信息
    @FormUrlEncoded
    @POST("api/tms/tmsUser/userHome")
    Observable<ApiResult<UserHomeBean>> getUserHome(@Field("offlineToken") String offlineToken);

    // 查询用户资金账户信息
    @GET("api/v1/china/TmsUserBillDetails/getUserWallet")
    Observable<ApiResult<WalletInfo>> getUserWallet(@QueryMap Map<String, Object> params);

    // 更新订单出行状态
    @GET("https://backend.example/api/travel/order/updateGoOut")
    Observable<ApiResult<Object>> updateOrderGoOut(@QueryMap Map<String, Object> params);

    // 获取收入首页信息
    @GET("api/travel/menber/income?isVerify=0")
    Observable<ApiResult<IncomeHome>> getIncomeHome();

    // 获取收入明细
    @GET("api/china/menber/incomeDetails?isVerify=0")
    Observable<ApiResult<IncomeBean>> getIncomeDetails();

    // 钱包首页
    @GET("api/v1/china/TmsUserBillDetails/getWalletInfo")
    Observable<ApiResult<WalletHomeInfo>> getWalletHomeInfo(@QueryMap Map<String, Object> params);

    // 钱包余额支付转入
    @GET("api/v2/china/wallet/cashTransferMd")
    Observable<ApiResult<JsonObject>> cashTransferWalletMd(@QueryMap Map<String, Object> params);

    // 钱包支付转出
    @FormUrlEncoded
    @POST("api/v2/china/wallet/transferMd")
    Observable<ApiResult<JsonObject>> transferWalletMd(@FieldMap Map<String, Object> params);

    // 使用区号和手机号查询用户
    @GET("api/v2/china/wallet/getUserByAreaCodePhone")
    Observable<ApiResult<Object>> getUserByPhone(@QueryMap Map<String, Object> params);

    // 查询用户资金流水记录
    @GET("api/v1/china/TmsUserBillDetails/getUserBillList")
    Observable<ApiResult<JsonObject>> listUserBills(@QueryMap Map<String, Object> params);

    // 查询用户账单记录
    @GET("api/v1/china/TmsUserBillDetails/userGetBillList")
    Observable<ApiResult<JsonObject>> listUserBillRecords(@QueryMap Map<String, Object> params);

    // 查询用户账单明细
    @FormUrlEncoded
    @POST("api/china/TmsUserBillDetails/getUserBillList")
    Observable<ApiResult<BillBean>> getUserBillList(@FieldMap Map<String, Object> params);

    // 获取车型价格
    @FormUrlEncoded
    @POST("api/v2/china/common/getPrice")
    Observable<ApiResult<CarPriceBean>> getCarPrice(@FieldMap Map<String, Object> params);

    // 获取公司信息
    @POST("api/travel/menberCompany/companyInfo")
    Observable<ApiResult<JsonObject>> getCompanyInfo(@QueryMap Map<String, Object> params);

    // 注册公司
    @POST("api/travel/menberCompany/registCompany")
    Observable<ApiResult<Object>> registerCompany(@QueryMap Map<String, Object> params);

    //更新公司信息
    @GET("api/travel/menberCompany/updateCompany")
    Observable<ApiResult<Object>> updateCompany(@QueryMap Map<String, Object> params);

    // 查询下属公司账户列表
    @POST("api/travel/menberCompany/subsidiaryList")
    Observable<ApiResult<JsonObject>> listSubsidiaries(@QueryMap Map<String, Object> params);

    // 查询公司帐户股东列表
    @POST("api/travel/menberCompanyShareholder/list")
    Observable<ApiResult<JsonObject>> listCompanyShareholders(@QueryMap Map<String, Object> params);

    // 添加公司帐户股东
    @GET("api/travel/menberCompanyShareholder/addShareholder")
    Observable<ApiResult<Object>> addCompanyShareholder(@QueryMap Map<String, String> params);

    // 校验公司帐户股东
    @GET("api/travel/menberCompanyShareholder/checkShareholder")
    Observable<ApiResult<Object>> checkCompanyShareholder(@QueryMap Map<String, String> params);

    // 删除公司帐户股东
    @GET("api/travel/menberCompanyShareholder/deleteShareholder")
    Observable<ApiResult<Object>> deleteCompanyShareholder(@QueryMap Map<String, String> params);

    // 股东反馈
    @GET("api/travel/menberCompanyShareholder/addFeedback")
    Observable<ApiResult<Object>> addShareholderFeedback(@QueryMap Map<String, Object> params);

    // 查询公司消息列表
    @POST("api/travel/menberCompanyMessage/list")
    Observable<ApiResult<JsonObject>> listCompanyMessages(@QueryMap Map<String, Object> params);

    // 查询公司账单列表
    @POST("api/travel/menberCompanyBillDetails/list")
    Observable<ApiResult<JsonObject>> listCompanyBillDetails(@QueryMap Map<String, Object> params);

    // 查询本月收入
    @POST("api/travel/menberCompanyIncome/thisMonthIncome")
    Observable<ApiResult<JsonObject>> getThisMonthIncome(@QueryMap Map<String, Object> params);

    // 查询公司收入列表
    @POST("api/travel/menberCompanyIncome/list")
    Observable<ApiResult<JsonObject>> listCompanyIncome(@QueryMap Map<String, Object> params);

    // 企业主页转账数据查询
    @GET("api/travel/menberCompanyIncome/forard")
    Observable<ApiResult<JsonObject>> forwardCompanyIncome(@QueryMap Map<String, Object> params);

    // 企业提现页面配置
    @GET("api/travel/menberCompanyIncome/forardPage")
    Observable<ApiResult<WithdrawalsConfig>> getWithdrawalsConfig(@QueryMap Map<String, Object> params);

    // 提现页面配置
    @GET("api/travel/memberForward/forardPage")
    Observable<ApiResult<WithdrawalsConfig>> getWithdrawalsPage(@QueryMap Map<String, Object> params);

    // 提现
    @GET("api/travel/memberForward/forard")
    Observable<ApiResult<JsonObject>> forwardWithdrawals(@QueryMap Map<String, Object> params);

    // 提现详情
    @GET("api/travel/memberForward/forardDetail")
    Observable<ApiResult<WithdrawalsDetail>> getWithdrawalsDetail(@QueryMap Map<String, Object> params);

    // 绑定支付宝
    @GET("api/travel/memberForward/addAlipay")
    Observable<ApiResult<Object>> addAlipayAccount(@QueryMap Map<String, Object> params);

    // 解绑支付宝
    @GET("api/travel/memberForward/untieAlipay")
    Observable<ApiResult<Object>> unbindAlipay(@QueryMap Map<String, Object> params);

    // 用户兑换 modou
    @GET("api/v1/china/modou/userExchange")
    Observable<ApiResult<Object>> exchangeModou(@Query("modouId") String modouId);

    // 查询用户 modou 列表
    @GET("api/v1/china/modou/getUserModouList")
    Observable<ApiResult<ModouAccount>> getModouList();

    // 分享成功数据统计
    @GET("api/v1/china/tmsShareActivity/shareSuccessStatistics")
    Observable<ApiResult<Object>> recordShareSuccess(@QueryMap Map<String, String> params);

    // 获取分享链接
    @GET("api/v1/china/tmsShareActivity/acquireActivityLink")
    Observable<ApiResult<ShareBean>> acquireShareLink(@QueryMap Map<String, String> params);

    // 分享有奖历史查询
    @GET("api/v1/china/tmsShareActivity/inviteAwardHistory")
    Observable<ApiResult<ShareRewardBean>> getInviteAwardHistory(@QueryMap Map<String, Object> params);

    // 获取运营广告信息
    @GET("api/v1/china/tmsConfig/getAdList")
    Observable<ApiResult<AdvertisementBean>> getAdList(@Query("node") String node,
                                                       @Query("no") String no,
                                                       @Query("money") String money);

    // 运营广告点击数据记录
    @GET("api/v1/china/tmsConfig/addAdCount")
    Observable<ApiResult<Object>> addAdCount(@Query("adId") String adId);

    // 注销账号
    @GET("api/china/OrderReturn/cancelAccount")
    Observable<ApiResult<String>> cancelAccount(@QueryMap Map<String, String> params);

    // 获取城市列表
    @GET("api/v1/china/common/getCityList")
    Observable<ApiResult<Map<String, String>>> getCityList(@Query("type") String type);

    // 获取城市机场信息
    @GET("api/v1/china/common/getCityAirport")
    Observable<ApiResult<List<Airport>>> getCityAirports(@Query("cityId") String cityId);

    // 获取取消原因列表
    @GET("api/v1/china/common/getCancelReason")
    Observable<ApiResult<JsonArray>> getCancelReasons();

    // 根据用户获取可用的优惠券列表
    @GET("api/v3/china/tmsChinaCoupon/findCouponByUserId")
    Observable<ApiResult<CouponBean>> getCouponsByUser(@QueryMap Map<String, Object> params);

    // 获取企业合作数据
    @FormUrlEncoded
    @POST("api/travel/menberMulti/memberMultiCardList")
    Observable<ApiResult<PartnerCardBean>> listPartnerCards(@FieldMap Map<String, Object> params);

    // 获取企业合作数据
    @FormUrlEncoded
    @POST("api/travel/menberMulti/newMemberMultiCardList")
    Observable<ApiResult<PartnerNewCarBean>> listNewPartnerCards(@FieldMap Map<String, Object> params);

    // 获取合作卡账单明细
    @FormUrlEncoded
    @POST("api/travel/menberMulti/memberMultiCardBillDetailsList")
    Observable<ApiResult<PartnerRecordBean>> listPartnerCardBills(@FieldMap Map<String, Object> params);

    // 获取收银台支付数据
    @GET("https://backend.example/api/travel/base/checkoutCounter")
    Observable<ApiResult<PayDataBean>> getCheckoutData(@QueryMap Map<String, Object> params);

    // 添加发票
    @GET("api/v1/china/tmsChinaInvoice/addInvoice")
    Observable<ApiResult<String>> addInvoice(@QueryMap Map<String, String> params);

    // 重新发送电子发票
    @GET("api/v1/china/tmsChinaInvoice/againSendElctronInvoice")
    Observable<ApiResult<Object>> resendElectronicInvoice(@QueryMap Map<String, String> params);

    // 查询当前用户的申请发票历史记录
    @GET("api/v1/china/tmsChinaInvoice/findInvoiceHistory")
    Observable<ApiResult<JsonObject>> getInvoiceHistory(@QueryMap Map<String, Object> params);

    // 查询最近一次开票信息
    @GET("api/v1/china/tmsChinaInvoice/findRecentInvoice")
    @Headers("Cache-Control: max-age=604800")
    Observable<ApiResult<BillingRecord>> getRecentBillingRecord(@QueryMap Map<String, Object> params);

    // 查询可开发票的订单列表
    @GET("api/v1/china/tmsChinaInvoice/findCanInvoice")
    Observable<ApiResult<JsonObject>> getInvoiceableOrders(@QueryMap Map<String, Object> params);

    // 培训详情
    @GET("api/travel/menber/getPeiXunDeatil")
    Observable<ApiResult<TrainingDetail>> getTrainingDetail(@QueryMap Map<String, Object> params);

    // 创建即时订单
    @FormUrlEncoded
    @POST("api/v2/china/order/createNow")
    Observable<ApiResult<DomesticOrderDetails>> createNowOrder(@FieldMap Map<String, Object> params);

    // 机票订单的创建
    @FormUrlEncoded
    @POST("api/v2/china/order/createAir")
    Observable<ApiResult<DomesticOrderDetails>> createAirOrder(@FieldMap Map<String, Object> params);

    // 通用订单创建
    @FormUrlEncoded
    @POST("api/v2/china/order/createAll")
    Observable<ApiResult<DomesticOrderDetails>> createAllOrder(@FieldMap Map<String, Object> params);

    // 查询用户订单列表
    @GET("api/v2/china/order/userGetOrders")
    Observable<ApiResult<JsonObject>> getOrders(@QueryMap Map<String, Object> params);

    // 查询用户行程订单
    @GET("/api/v1/china/tmsItinerary/userGetItineraryOrders")
    Observable<ApiResult<JsonObject>> getItineraryOrders(@QueryMap Map<String, Object> params);

    // 发送用户行程订单
    @GET("/api/v1/china/tmsItinerary/userSendItineraryOrders")
    Observable<ApiResult<Object>> sendItineraryOrders(@QueryMap Map<String, Object> params);

    // 查询订单详情
    @GET("api/v2/china/order/getOrderById")
    Observable<ApiResult<DomesticOrderDetails>> getOrderById(@Query("orderId") String orderId);

    // 取消订单
    @GET("api/v2/china/order/cancel")
    Observable<ApiResult<Object>> cancelOrder(@Query("orderId") String orderId,
                                              @Query("force") boolean force,
                                              @Query("reason") String reason);

    // 再次创建订单
    @GET("api/v2/china/order/againCreateOrder")
    Observable<ApiResult<DomesticOrderDetails>> recreateOrder(@Query("orderId") String orderId,
                                                              @Query("notPriceDetails") String notPriceDetails,
                                                              @Query("platform") String platform);

    // 订单进行支付
    @POST("api/tms/payment/plugin_submit")
    Observable<ApiResult<JsonObject>> submitPayment(@QueryMap Map<String, Object> params);

    // 订单插件进行支付
    @FormUrlEncoded
    @POST("api/tms/payment/plugin_submit")
    Observable<ApiResult<JsonObject>> submitPluginPayment(@FieldMap Map<String, Object> params);

    // 查询公共账单明细
    @GET("api/travel/menber/getPubBillDeatilList")
    Observable<ApiResult<JsonObject>> getPublicBillDetails(@QueryMap Map<String, Object> params);

    // 查询航班信息
    @GET("api/v1/china/common/getFlightInfoV2")
    Observable<ApiResult<List<FlightInfo>>> getFlightInfo(@QueryMap Map<String, Object> params);

    // 查询订单的司机信息
    @GET("api/v2/china/order/getOrderDriver")
    Observable<ApiResult<JsonObject>> getOrderDriver(@Query("orderId") String orderId);

    // 订单评论
    @GET("api/v2/china/order/comment")
    Observable<ApiResult<Boolean>> submitOrderComment(@QueryMap Map<String, String> params);

    // 校验手机验证码
    @GET("api/travel/memberForward/valitePhoneCode")
    Observable<ApiResult<String>> verifyPhoneCode(@QueryMap Map<String, Object> params);

    // 查询用户添加的常用联系人信息
    @GET("api/v2/china/safety/listSecurityContacts")
    Observable<ApiResult<JsonObject>> listSecurityContacts();

    // 更新常用联系人
    @GET("api/v2/china/safety/updateSecurityContacts")
    Observable<ApiResult<JsonObject>> updateSecurityContacts(@QueryMap Map<String, String> params);

    // 删除常用联系人
    @GET("api/v2/china/safety/delSecurityContacts")
    Observable<ApiResult<Object>> deleteSecurityContact(@Query("id") String id);

    // 添加常用联系人
    @GET("api/v2/china/safety/addSecurityContacts")
    Observable<ApiResult<JsonObject>> addSecurityContacts(@QueryMap Map<String, String> params);

    // 查询护航信息
    @POST("api/v2/china/safety/getConvoy")
    Observable<ApiResult<SafetyCenterBean>> getConvoyInfo(@QueryMap Map<String, Object> params);

    // 生成行程分享
    @POST("api/v2/china/safety/getTripShareDetail")
    Observable<ApiResult<String>> getTripShareDetail(@Query("orderId") String orderId);

    // 查询消息列表
    @GET("api/tms/tmsMessages/messageList")
    @Headers("Cache-Control: max-age=604800")
    Observable<ApiResult<JsonObject>> listMessages(@QueryMap Map<String, Object> params);

    // 消息处理为已读状态
    @GET("api/tms/tmsMessages/setRead")
    Observable<ApiResult<String>> markMessageRead(@Query("messageId") String messageId);

    // 删除消息
    @GET("api/tms/tmsMessages/delete")
    Observable<ApiResult<String>> deleteMessage(@Query("messageId") String messageId);

    // 查询境外产品
    @GET("api/v2/china/common/abroadChoiceProduct")
    Observable<ApiResult<JsonObject>> getAbroadProducts(@QueryMap Map<String, Object> params);

    // 获取地址信息
    @FormUrlEncoded
    @POST("api/v2/china/common/getAddress")
    Observable<ApiResult<JsonObject>> getAddress(@FieldMap Map<String, Object> params);

    // 查询快捷地址
    @GET("api/tms/TmsUserCollectionAddress/findPageAddressO")
    Observable<ApiResult<QuickAddress>> getQuickAddresses();

    // 收藏地址
    @GET("api/tms/TmsUserCollectionAddress/collection")
    Observable<ApiResult<CollectionAddress>> collectAddress(@QueryMap Map<String, Object> params);

    // 取消收藏地址
    @GET("api/tms/TmsUserCollectionAddress/cancel")
    Observable<ApiResult<String>> cancelCollectionAddress(@Query("collectionAddressId") String collectionAddressId);

    // 获取用户常用收货地址列表
    @GET("https://backend.example/api/travel/trUserAddressController/trUserAddressInfoList")
    Observable<ApiResult<List<ReceiveInfo>>> listReceiveAddresses(@QueryMap Map<String, Object> params);

    // 保存用户常用收货地址
    @GET("https://backend.example/api/travel/trUserAddressController/trUserAddressInfoSave")
    Observable<ApiResult<ReceiveInfo>> saveReceiveAddress(@QueryMap Map<String, Object> params);

    // 删除用户常用收货地址
    @GET("https://backend.example/api/travel/trUserAddressController/trUserAddressInfoDelete")
    Observable<ApiResult<Object>> deleteReceiveAddress(@QueryMap Map<String, Object> params);

    /**
     * 生物实人认证-获取 biz token
     */
    @POST("https://api.megvii.com/faceid/v3/sdk/get_biz_token")
    Observable<JsonObject> getBizToken(@QueryMap Map<String, String> params);

    /**
     * 人脸认证服务：检查用户活体检测信息是否匹配对应的身份信息
     */
    @Multipart
    @POST("https://api.megvii.com/faceid/v3/sdk/verify")
    Observable<JsonObject> verifyFaceId(@PartMap Map<String, RequestBody> params);

    /**
     * 查询用户认证情况
     */
    @GET("api/v2/china/userAuth/getUserAuthInfo")
    Observable<ApiResult<JsonObject>> getUserAuthInfo();

    // 提交用户认证信息
    @GET("api/v2/china/userAuth/addUserAuthinfo")
    Observable<ApiResult<JsonObject>> addUserAuthInfo(@QueryMap Map<String, Object> params);

    // 商城接口

    // 查询投保人信息
    @GET("https://backend.example/api/travel/insure/getInsurePeople")
    Observable<ApiResult<InsuredInfo>> getInsuredPeople(@Query("orderSn") String orderSn);

    // 获取用户商城优惠券
    @GET("https://backend.example/api/travel/userCouponController/getUserCoupon")
    Observable<ApiResult<GoodsCouponBean>> getUserCoupon(@QueryMap Map<String, Object> params);

    // 优惠券领取
    @GET("https://backend.example/api/travel/userCouponController/receiveCoupon")
    Observable<ApiResult<Object>> receiveCoupon(@QueryMap Map<String, Object> params);

    // 查询可用优惠券
    @GET("https://backend.example/api/travel/userCouponController/findAvailableList")
    Observable<ApiResult<GoodsCouponBean>> listAvailableCoupons(@QueryMap Map<String, Object> params);

    // 用户支付
    @FormUrlEncoded
    @POST("https://backend.example/api/v2/travel/payment/userPayment")
    Observable<ApiResult<Object>> submitUserPayment(@FieldMap Map<String, Object> params);

    // 判断支付密码
    @GET("https://backend.example/api/travel/memberForward/judgePayPassword")
    Observable<ApiResult<JsonObject>> verifyPayPassword(@QueryMap Map<String, Object> params);

    // 发送短信验证码
    @GET("https://backend.example/api/travel/memberForward/sendSms")
    Observable<ApiResult<String>> sendMemberForwardSms(@QueryMap Map<String, Object> params);

    // 设置支付密码
    @FormUrlEncoded
    @POST("https://backend.example/api/travel/memberForward/setPayPassword")
    Observable<ApiResult<String>> setPayPassword(@FieldMap Map<String, Object> params);

    // 修改支付密码
    @GET("api/travel/memberForward/updatePayPassword")
    Observable<ApiResult<String>> updatePayPassword(@QueryMap Map<String, Object> params);

    // 校验支付密码
    @GET("https://backend.example/api/travel/memberForward/checkPayPassword")
    Observable<ApiResult<JsonObject>> checkPayPassword(@QueryMap Map<String, Object> params);

    // 商城订单提交
    @GET("https://backend.example/api/travel/shopGoods/submitShopOrder")
    Observable<ApiResult<ConfirmReceiveInfo>> submitShopOrder(@QueryMap Map<String, Object> params);

    // 确认收货
    @GET("https://backend.example/api/travel/shopGoods/confirmReceivingGoods")
    Observable<ApiResult<Object>> confirmGoodsReceipt(@QueryMap Map<String, Object> params);

    // 商城订单列表
    @GET("https://backend.example/api/travel/shopGoods/shopOrderList")
    Observable<ApiResult<JsonObject>> listShopOrders(@QueryMap Map<String, Object> params);

    // 商城订单详情
    @GET("https://backend.example/api/travel/shopGoods/shopOrderDetail")
    Observable<ApiResult<GoodsOrderBean>> getShopOrderDetail(@QueryMap Map<String, Object> params);

    // 商城商品详情
    @GET("https://backend.example/api/travel/shopGoods/shopDetail")
    Observable<ApiResult<GoodsDetail>> getShopDetail(@QueryMap Map<String, Object> params);

    // 订单退款
    @GET("https://backend.example/api/travel/shopGoods/shopOrderRefund")
    Observable<ApiResult<Object>> refundShopOrder(@QueryMap Map<String, Object> params);

    // 上传图片
    @Multipart
    @POST("api/travel/fileUpload/uploadimage")
    Observable<ApiResult<PhotoInfo>> uploadImage(@PartMap Map<String, RequestBody> params);

    // 添加评论
    @GET("https://backend.example/api/travel/comment/addComment")
    Observable<ApiResult<Object>> addComment(@QueryMap Map<String, Object> params);

    // 获取谷歌地图信息
    @GET("https://backend.example/api/travel/google/getGoogleMaps")
    Observable<ApiResult<JsonObject>> getGoogleMaps(@QueryMap Map<String, Object> params);
}
