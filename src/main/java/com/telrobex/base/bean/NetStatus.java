package com.telrobex.base.bean;

/**
 * Network state posted on the EventBus by NetstateReceiver.
 */
public enum NetStatus {
    CONNECTED, //已连接
    DISCONNECTED //已断开
}
