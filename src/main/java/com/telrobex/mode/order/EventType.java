package com.telrobex.mode.order;

/**
 * Kinds of events carried by EventMessage. Each comment notes the screen or data involved. This
 * enum only names the events and defines no handling.
 */
public enum EventType {
    UPDATE_ORDER_STATUS, //更新订单状态
    TO_PLACE_ORDER, //跳转下单界面
    ORDER_CANCLLED,//取消订单
    CLOSE_TASK_LIST,   //关闭司机任务列表
    CLOSE_AUDITING_STATUS,  //关闭认证状态页面
    UPDATE_WALLET_INFO ,    //更新账户信息
    UPDATE_MODOU_CARD ,     //卡升级成功，通知更新
    RE_ORDER ,    //用于切换城市，需要重新下单
    REFRESH_TRAVEL_BILLING_LIST,    //刷新我的行程列表
    RE_OPEN_RECEIPT,        //从地图页跳转到新的发票开票页
    UPDATE_LOGO,     //更新企业Logo
    REGISTER_SUCCESS,   //注册成功
    UPDATE_WALLET_HOME_INFO,   //更新钱包信息
    ORDER_BACKFILL,     //申请补录
    ORDER_CLEAR,        //清空订单
    ADD_EMERGENCY_CONTACT,  //添加紧急联系人
    REFRESH_USER_HOME,      //更新首页
    HOME_AD_CLOSE,      //关闭首页广告
    ADD_TRIP,      //添加行程
    ADD_TRIP_EDIT_STATE,  //新增行程编辑状态
    EDIT_TRIP,      //编辑行程
    DELETE_TRIP,      //删除行程
    FIRST_PAYPSD_SUCCESS,   //关闭设置支付密码页面
    CLOSE_FORGET_PAY_PSD,   //关闭忘记密码界面
    CLOSE_BIND_BANK_CARD_PAGE,   //关闭绑定银行卡界面
    UPDATE_WITHDRAWALS_HOME_INFO,   //更新提现主页
    UPDATE_INCOME_HOME_INFO,     // 更新钱包收入的数据
    CLOSE_PAY_MANAGEF , //关闭密码管理界面
    SUBMIT_ADD_ALIPAY,//提交添加支付宝成功
    CLOSE_ENTERPRISE_INCOME,//关闭申请企业收款界面
    CLOSE_REAL_NAME_INTRODUCE,//关闭实名制认证介绍界面

    IDCARD_DETECT_FAILURE,//检测身份证失败

    UPDATE_STOCKHOLDER_LIST,    //修改股东列表
    PREBOOK_ORDER_PRICE,    //预订车型价格变化，通知首页更新车型数据
}
