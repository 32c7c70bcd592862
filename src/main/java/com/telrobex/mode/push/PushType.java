package com.telrobex.mode.push;

/**
 * Push message types the app acts on; the number in each name is the type code the push carries.
 */
public enum PushType {
    TYPE_2, //优惠券
    TYPE_3, //消息, 刷新首页
    TYPE_5, //刷新商品订单列表
    TYPE_213, //刷新商品订单列表
    TYPE_221
}
