package com.telrobex.mode.bean;

/**
 * 服务类型. getServerCode is the code sent to the server; 1 to 4 follow the travel order types
 * (接机, 送机, 日租, 境外), and ALL stands for any other.
 */
public enum ServiceType {
    ALL("0"), //全部
    JEIJI("1"), //接机
    SONGJI("2"), //送机
    RIZU("3"), //日租
    OVERSEASE("4"); //境外

    private final String serverCode;

    ServiceType(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getServerCode() {
        return serverCode;
    }
}
