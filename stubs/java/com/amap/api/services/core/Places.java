/* Part of the stand-in for the AMap search SDK (its servers can't be had): the small list of real places, in five cities, that reverse geocoding, POI search and routes are computed over. Not an SDK class. */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static final String BJ = "北京市";
    private static final String SH = "上海市";
    private static final String GD = "广东省";
    private static final String SZ = "深圳市";
    private static final String GZ = "广州市";
    private static final String HK = "香港特别行政区";

    /**
     * Name, street address, province, city, district, township (empty where not known), latitude
     * and longitude (AMap coordinates).
     */
    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place(1, "天安门", "东长安街", BJ, BJ, "东城区", "东华门街道", 39.908692, 116.397477),
            new Place(2, "故宫博物院", "景山前街4号", BJ, BJ, "东城区", "东华门街道", 39.916345, 116.397155),
            new Place(3, "王府井百货大楼", "王府井大街255号", BJ, BJ, "东城区", "东华门街道", 39.914180, 116.410622),
            new Place(4, "北京站", "毛家湾胡同甲13号", BJ, BJ, "东城区", "建国门街道", 39.902975, 116.427287),
            new Place(5, "北京西站", "莲花池东路118号", BJ, BJ, "丰台区", "", 39.894912, 116.322056),
            new Place(6, "北京南站", "永外大街车站路12号", BJ, BJ, "丰台区", "", 39.865195, 116.378994),
            new Place(7, "中国国际贸易中心", "建国门外大街1号", BJ, BJ, "朝阳区", "建外街道", 39.908581, 116.459733),
            new Place(8, "三里屯太古里", "三里屯路19号", BJ, BJ, "朝阳区", "三里屯街道", 39.935532, 116.454620),
            new Place(9, "国家体育场", "国家体育场南路1号", BJ, BJ, "朝阳区", "奥运村街道", 39.992907, 116.396720),
            new Place(10, "中关村", "中关村大街", BJ, BJ, "海淀区", "中关村街道", 39.983424, 116.316785),
            new Place(11, "清华大学", "双清路30号", BJ, BJ, "海淀区", "清华园街道", 40.000263, 116.326783),
            new Place(12, "颐和园", "新建宫门路19号", BJ, BJ, "海淀区", "青龙桥街道", 39.999982, 116.275461),
            new Place(13, "北京首都国际机场T3航站楼", "首都机场路", BJ, BJ, "顺义区", "", 40.052735, 116.610033),
            new Place(14, "东方明珠", "世纪大道1号", SH, SH, "浦东新区", "陆家嘴街道", 31.239703, 121.499755),
            new Place(15, "外滩", "中山东一路", SH, SH, "黄浦区", "外滩街道", 31.240018, 121.490440),
            new Place(16, "人民广场", "人民大道", SH, SH, "黄浦区", "南京东路街道", 31.231706, 121.472644),
            new Place(17, "南京路步行街", "南京东路", SH, SH, "黄浦区", "南京东路街道", 31.236146, 121.479843),
            new Place(18, "上海站", "秣陵路303号", SH, SH, "静安区", "天目西路街道", 31.249563, 121.455739),
            new Place(19, "上海虹桥站", "申贵路1500号", SH, SH, "闵行区", "新虹街道", 31.194330, 121.320248),
            new Place(20, "上海浦东国际机场", "启航路900号", SH, SH, "浦东新区", "", 31.151573, 121.801712),
            new Place(21, "深圳北站", "致远中路28号", GD, SZ, "龙华区", "民治街道", 22.609725, 114.029113),
            new Place(22, "深圳宝安国际机场", "宝安国际机场", GD, SZ, "宝安区", "", 22.639258, 113.810664),
            new Place(23, "罗湖口岸", "人民南路", GD, SZ, "罗湖区", "南湖街道", 22.532057, 114.117890),
            new Place(24, "福田口岸", "益田路", GD, SZ, "福田区", "福保街道", 22.515896, 114.067826),
            new Place(25, "深圳湾口岸", "东滨路", GD, SZ, "南山区", "", 22.504400, 113.945800),
            new Place(26, "世界之窗", "深南大道9037号", GD, SZ, "南山区", "沙河街道", 22.536208, 113.973329),
            new Place(27, "华强北", "华强北路", GD, SZ, "福田区", "华强北街道", 22.545919, 114.085960),
            new Place(28, "深圳市民中心", "福中三路", GD, SZ, "福田区", "", 22.543327, 114.059707),
            new Place(29, "广州塔", "阅江西路222号", GD, GZ, "海珠区", "赤岗街道", 23.106403, 113.324553),
            new Place(30, "广州南站", "南站北路", GD, GZ, "番禺区", "石壁街道", 22.988440, 113.269487),
            new Place(31, "广州白云国际机场", "机场路", GD, GZ, "白云区", "", 23.392436, 113.299078),
            new Place(32, "香港国际机场", "赤鱲角", HK, HK, "离岛区", "", 22.308047, 113.918480),
            new Place(33, "尖沙咀天星码头", "梳士巴利道", HK, HK, "油尖旺区", "", 22.293826, 114.168759),
            new Place(34, "香港西九龙站", "柯士甸道西", HK, HK, "油尖旺区", "", 22.304253, 114.165095),
            new Place(35, "香港站", "港景街", HK, HK, "中西区", "", 22.284940, 114.158272),
            new Place(36, "时代广场", "勿地臣街1号", HK, HK, "湾仔区", "", 22.278334, 114.182210)));

    private Places() {
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The given places ordered by distance from the point, nearest first.
     */
    public static List<Place> byDistance(List<Place> places, final LatLonPoint point) {
        List<Place> sorted = new ArrayList<>(places);
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceFrom(point), b.distanceFrom(point));
            }
        });
        return sorted;
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String township;
        public final LatLonPoint point;

        Place(int number, String name, String address, String province, String city, String district, String township,
              double latitude, double longitude) {
            this.id = String.format(Locale.US, "P%04d", number);
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.township = township;
            this.point = new LatLonPoint(latitude, longitude);
        }

        public double distanceFrom(LatLonPoint from) {
            return distance(from, point);
        }

        /**
         * The place as a search result; from is the search point, or null.
         */
        public PoiItem toPoiItem(LatLonPoint from) {
            PoiItem item = new PoiItem(id, point, name, address);
            item.setPlace(province, city, district, from == null ? -1 : (int) Math.round(distanceFrom(from)));
            return item;
        }
    }
}
