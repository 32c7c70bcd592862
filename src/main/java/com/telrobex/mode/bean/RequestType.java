package com.telrobex.mode.bean;

/**
 * The numbers in the comments start at 1, while ordinal() starts at 0: AboutWe is ordinal 2.
 * Reordering or inserting constants shifts every later ordinal.
 */
public enum RequestType {
    LegalProvision,  //1.法律规定
    RegistrationProtocol,  //2.注册协议
    AboutWe, // 3.关于我们
    ChargingStandard, // 4.收费标准
    CharterCarBill,  //5.包车账单
    ChinaChargingStandard,  // 6.次卡收费标准
    CommonProblem,  // 7.常见问题
    Consignment,   // 8.托运须知
    Embargo,  // 9.禁忌货物
    ParcelChargeStandard, // 10.魔蛋卡收费标准
    Invoice,   // 11.发票规则
    ShareActityRule, // 12.分享活动规则
    MCALL_PAY, // 13.验证支付方式
    Customer_Service, // 14.客服
    TravelProblem,// 15.行程问题
    LggExplainUrl,// 16.萝卜哥说
    UserProtocol,//17用户协议
    ServicePromise,//服务承诺
    FindArticle,//查找物品
    ComplaintFeedback,//发票投诉反馈
    AliPayCommonProblem,//支付宝常见问题
    RequestWaringInfo,//安全中心警告信息
    /**
     * A separate constant from UserProtocol. The two are never equal.
     */
    USER_PROTOCOL,//用户协议
    PRIVACY_POLICY,//隐私政策
}
