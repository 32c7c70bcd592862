/*
 * Carries the parameters for opening a page or handling a message: a target url and title, a
 * RequestType and ServiceType, a map location, page-specific type strings, display flags and an
 * extra params map. Each constructor fills one combination of these and leaves the rest at their
 * defaults, and the remaining fields are set afterwards. Setters that return this can be chained,
 * as in new RequestParam(url).setTitle(t).setShare(true), while the void setters must be called
 * separately.
 */
package com.telrobex.mode.bean;

import com.telrobex.base.tools.map.LatLng;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 请求参数
 * 用于区分消息和界面跳转的参数传递
 */
public class RequestParam  implements Serializable{

    private String url;
    private String title;
    private boolean isShare;//是否分享
    private boolean hasClose;//是否显示关闭按钮
    private RequestType requestType;
    private ServiceType serviceType;
    private LatLng latlng;
    private String servicePromiseType;//服务承诺详情页contentType参数
    private String articleType;//关于我们页面articleType参数
    /**
     * Created lazily by setParams(key, value), and otherwise null until setParams(map) supplies a
     * map. Because the class is Serializable, every value put here must be serializable too, or
     * writing the object throws NotSerializableException; the same holds for latlng.
     */
    private HashMap<String, Object> params;
    private boolean hasStatusBar = false;
    private String orderId;

    public RequestParam(String url) {
        this.url = url;
    }

    public RequestParam(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public RequestParam(String url, boolean hasStatusBar) {
        this.url = url;
        this.hasStatusBar = hasStatusBar;
    }

    public RequestParam(RequestType requestType) {
        this.requestType = requestType;
    }

    public RequestParam(RequestType requestType, String url) {
        this.requestType = requestType;
        this.url = url;
    }

    public RequestParam(RequestType requestType, ServiceType serviceType) {
        this.requestType = requestType;
        this.serviceType = serviceType;
    }
    public RequestParam(RequestType requestType, LatLng latlng) {
        this.requestType = requestType;
        this.latlng = latlng;
    }

    public String getArticleType() {
        return articleType;
    }
    public LatLng getLatlng() {
        return latlng;
    }

    public String getOrderId() {
        return orderId;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getServicePromiseType() {
        return servicePromiseType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasStatusBar() {
        return hasStatusBar;
    }

    public boolean isShare() {
        return isShare;
    }

    /**
     * Checks only for null, so an empty string counts as a url being present.
     */
    public boolean isUrlEmpty() {
        return url == null;
    }

    public RequestParam setArticleType(String articleType) {
        this.articleType = articleType;
        return this;
    }

    public RequestParam setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
        return this;
    }

    public void setHasStatusBar(boolean hasStatusBar) {
        this.hasStatusBar = hasStatusBar;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the caller's map itself, not a copy, so later setParams(key, value) calls write into
     * that same map. Passing null clears it, and the next key call then starts a fresh map.
     */
    public RequestParam setParams(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Values go in as Strings, although the map accepts any Object.
     */
    public RequestParam setParams(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public RequestParam setServicePromiseType(String servicePromiseType) {
        this.servicePromiseType = servicePromiseType;
        return this;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public RequestParam setShare(boolean isShare) {
        this.isShare = isShare;
        return this;
    }

    public RequestParam setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
