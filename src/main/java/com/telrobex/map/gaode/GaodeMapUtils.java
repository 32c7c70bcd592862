/*
 * Static helpers for AMap: conversions between LatLng and LatLonPoint, great-circle distance in
 * metres, a zoom guess from that distance, and coordinate midpoints. checkErrorCode maps an AMap
 * error code to a message and writes it to the log between '=' separator lines under the
 * AMAP_ERROR tag. For codes with no mapped message it also shows a toast. No state is shared
 * beyond the separator string built once when the class loads.
 */
package com.telrobex.map.gaode;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.telrobex.base.toast.ToastUtils;

public class GaodeMapUtils {

    /**
     * 80 '=' characters, built when the class loads and used to frame each logged error.
     */
    static String separator;

    static {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 80; i++) {
            builder.append("=");
        }
        separator = builder.toString();
    }

    /**
     * 把LatLng对象转化为LatLonPoint对象
     */
    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * Spherical law of cosines on a 6371 km sphere, in metres; from (0, 0) to (0, 1) the cosine
     * term is cos(1°) ≈ 0.99985, acos gives ≈ 0.017453 rad, so about 111195 m.
     */
    public static double calculateDistance(LatLng latlng1, LatLng latlng2) {
        if (latlng1 == null || latlng2 == null) {
            // A null point yields Integer.MAX_VALUE metres instead of an exception.
            return 2147483647;
        }
        double dlat1 = Math.PI / 180.0D * latlng1.latitude;
        double dlat2 = Math.PI / 180.0D * latlng2.latitude;
        double dlng1 = Math.PI / 180.0D * latlng1.longitude;
        double dlng2 = Math.PI / 180.0D * latlng2.longitude;

        double sdlat = Math.sin(dlat1);
        double sdlat2 = Math.sin(dlat2);
        double cosdlatlong = Math.cos(dlat1) * Math.cos(dlat2) * Math.cos(dlng2 - dlng1);
        double arccosVar = sdlat * sdlat2 + cosdlatlong;

        // Clamping to 1 keeps rounding just above 1 from making acos return NaN for identical or
        // very close points.
        return Math.acos(Math.min(arccosVar, 1D)) * 6371D * 1000D;
    }

    /**
     * Returns 21 minus the index of the first threshold in distances that exceeds the distance, so
     * later thresholds give lower zoom levels; if none exceeds it, 16 is returned.
     */
    public static int calculateZoomLevel(LatLng start, LatLng end) {
        int distances[] = {};
        double distance = calculateDistance(start, end);
        int length = distances.length;
        for (int x = 0; x < length; x++) {
            if (distances[x] - distance > 0) {
                return 21 - x;
            }
        }
        return 16;
    }

    /**
     * 把LatLonPoint对象转化为LatLng对象
     */
    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Every mapped code throws an AMapException that this method's own catch receives, so the only
     * effect is logging that message; nothing reaches the caller.
     */
    public static void checkErrorCode(int error) {
        try {
            if (error == 2100) {
                throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
            } else if (error == 2101) {
                throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
            } else if (error == 4000) {
                throw new AMapException("");
            } else if (error == 4001) {
                throw new AMapException("");
            } else {
                switch (error) {
                    case 1001:
                        throw new AMapException("用户签名未通过");
                    case 1002:
                        throw new AMapException("");
                    case 1003:
                        throw new AMapException("请求服务不存在");
                    case 1004:
                        throw new AMapException("访问已超出日访问量");
                    case 1005:
                        throw new AMapException("用户访问过于频繁");
                    case 1006:
                        throw new AMapException("");
                    case 1007:
                        throw new AMapException("用户域名无效");
                    case 1008:
                        throw new AMapException("用户MD5安全码未通过");
                    case 1009:
                        throw new AMapException("");
                    case 1010:
                        throw new AMapException("");
                    case 1011:
                        throw new AMapException("服务不支持https请求");
                    case 1012:
                        throw new AMapException("");
                    case 1013:
                        throw new AMapException("开发者删除了key，key被删除后无法正常使用");

                    case 1800:
                        throw new AMapException("没有对应的错误");
                    case 1801:
                        throw new AMapException("");
                    case 1802:
                        throw new AMapException("socket 连接超时 - SocketTimeoutException");
                    case 1803:
                        throw new AMapException("url异常 - MalformedURLException");
                    case 1804:
                        throw new AMapException("未知主机 - UnKnowHostException");
                    case 1806:
                        throw new AMapException("http或socket连接失败 - ConnectionException");

                    case 1900:
                        throw new AMapException("");
                    case 1901:
                        throw new AMapException("无效的参数 - IllegalArgumentException");
                    case 1902:
                        throw new AMapException("IO 操作异常 - IOException");
                    case 1903:
                        throw new AMapException("空指针异常 - NullPointException");

                    case 2000:
                        throw new AMapException("tableID格式不正确不存在");
                    case 2001:
                        throw new AMapException("");
                    case 2002:
                        throw new AMapException("服务器维护中");
                    case 2003:
                        throw new AMapException("key对应的tableID不存在");

                    case 2200:
                        throw new AMapException("已开启自动上传");
                    case 2201:
                        throw new AMapException("");
                    case 2202:
                        throw new AMapException("");
                    case 2203:
                        throw new AMapException("两次单次上传的间隔低于7秒");
                    case 2204:
                        throw new AMapException("Point为空，或与前次上传的相同");

                    case 1100:
                        throw new AMapException("");
                    case 1101:
                        throw new AMapException("");
                    case 1102:
                        throw new AMapException("");
                    case 1103:
                        throw new AMapException("读取服务结果超时");

                    case 1200:
                        throw new AMapException("");
                    case 1201:
                        throw new AMapException("");
                    case 1202:
                        throw new AMapException("");
                    case 1203:
                        throw new AMapException("其他未知错误");

                    case 3000:
                        throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
                    case 3001:
                        throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                    case 3002:
                        throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                    case 3003:
                        throw new AMapException("起点终点距离过长");

                    // A code with no mapped message is shown as a toast and logged directly.
                    default:
                        ToastUtils.show("" + error);
                        logError("", error);
                        break;
                }
            }
        } catch (Exception e) {
            // Logs the message of the exception thrown above, together with the code.
            logError(e.getMessage(), error);
        }
    }

    /**
     * Writes the message and code to the log, framed by separator lines.
     */
    private static void logError(String msg, int error) {
        logMessage(separator);
        logMessage("");
        logMessage(separator);
        logMessage(msg);
        logMessage("" + error);
        logMessage("");
        logMessage("");
        logMessage("");
        logMessage("");
        logMessage(separator);
    }

    /**
     * All lines share the AMAP_ERROR tag at info level, so filtering on that tag shows each error
     * block.
     */
    private static void logMessage(String message) {
        Log.i("AMAP_ERROR", message);
    }

    /**
     * 返回两个LatLng的中点
     */
    public static LatLng midpoint(LatLng a, LatLng b) {
        // Plain averaging of degrees: (30, 120) and (32, 122) give (31, 121).
        return new LatLng(
                (a.latitude + b.latitude) / 2,
                (a.longitude + b.longitude) / 2);
    }

    /**
     * 返回两个LatLonPoint的中点
     */
    public static LatLng midpoint(LatLonPoint a, LatLonPoint b) {
        // Same averaging as the LatLng version, but the result is a LatLng.
        return new LatLng(
                (a.getLatitude() + b.getLatitude()) / 2,
                (a.getLongitude() + b.getLongitude()) / 2);
    }


}
