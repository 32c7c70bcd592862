/* Part of the stand-in for the app's backend (stubserver.StubServer): the small list of real places and cities
   its address search, city list and nearby drivers are computed over. Data only, no answers. */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {

    private Places() {
    }

    /**
     * A named place: id, name, street address, province, city (with its 市), district, latitude, longitude (AMap
     * coordinates).
     */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final double lat;
        public final double lng;

        Place(int number, String name, String address, String province, String city, String district,
              double lat, double lng) {
            this.id = String.format(Locale.US, "P%04d", number);
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.lat = lat;
            this.lng = lng;
        }

        /**
         * The city without a trailing 市, as the app shows it ("北京").
         */
        public String shortCity() {
            return shortCityName(city);
        }

        /**
         * Province, city, district and street, without repeating a province that is the city.
         */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + address;
        }
    }

    /**
     * A city the service knows: id, name, pinyin, hot flag, centre, and whether trips may start / end there.
     */
    public static final class City {
        public final String id;
        public final String name;
        public final String pinyin;
        public final boolean hot;
        public final double lat;
        public final double lng;
        public final boolean start;
        public final boolean end;

        City(String id, String name, String pinyin, boolean hot, double lat, double lng, boolean start, boolean end) {
            this.id = id;
            this.name = name;
            this.pinyin = pinyin;
            this.hot = hot;
            this.lat = lat;
            this.lng = lng;
            this.start = start;
            this.end = end;
        }
    }

    private static final String BJ = "北京市";
    private static final String SH = "上海市";
    private static final String GD = "广东省";
    private static final String SZ = "深圳市";
    private static final String GZ = "广州市";
    private static final String ZJ = "浙江省";
    private static final String HZ = "杭州市";
    private static final String HK = "香港特别行政区";

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place(1, "天安门", "东长安街", BJ, BJ, "东城区", 39.908692, 116.397477),
            new Place(2, "故宫博物院", "景山前街4号", BJ, BJ, "东城区", 39.916345, 116.397155),
            new Place(3, "王府井百货大楼", "王府井大街255号", BJ, BJ, "东城区", 39.914180, 116.410622),
            new Place(4, "北京站", "毛家湾胡同甲13号", BJ, BJ, "东城区", 39.902975, 116.427287),
            new Place(5, "北京西站", "莲花池东路118号", BJ, BJ, "丰台区", 39.894912, 116.322056),
            new Place(6, "北京南站", "永外大街车站路12号", BJ, BJ, "丰台区", 39.865195, 116.378994),
            new Place(7, "中国国际贸易中心", "建国门外大街1号", BJ, BJ, "朝阳区", 39.908581, 116.459733),
            new Place(8, "三里屯太古里", "三里屯路19号", BJ, BJ, "朝阳区", 39.935532, 116.454620),
            new Place(9, "国家体育场", "国家体育场南路1号", BJ, BJ, "朝阳区", 39.992907, 116.396720),
            new Place(10, "中关村", "中关村大街", BJ, BJ, "海淀区", 39.983424, 116.316785),
            new Place(11, "清华大学", "双清路30号", BJ, BJ, "海淀区", 40.000263, 116.326783),
            new Place(12, "颐和园", "新建宫门路19号", BJ, BJ, "海淀区", 39.999982, 116.275461),
            new Place(13, "北京首都国际机场T3航站楼", "首都机场路", BJ, BJ, "顺义区", 40.052735, 116.610033),
            new Place(14, "东方明珠", "世纪大道1号", SH, SH, "浦东新区", 31.239703, 121.499755),
            new Place(15, "外滩", "中山东一路", SH, SH, "黄浦区", 31.240018, 121.490440),
            new Place(16, "人民广场", "人民大道", SH, SH, "黄浦区", 31.231706, 121.472644),
            new Place(17, "南京路步行街", "南京东路", SH, SH, "黄浦区", 31.236146, 121.479843),
            new Place(18, "上海站", "秣陵路303号", SH, SH, "静安区", 31.249563, 121.455739),
            new Place(19, "上海虹桥站", "申贵路1500号", SH, SH, "闵行区", 31.194330, 121.320248),
            new Place(20, "上海浦东国际机场", "启航路900号", SH, SH, "浦东新区", 31.151573, 121.801712),
            new Place(21, "深圳北站", "致远中路28号", GD, SZ, "龙华区", 22.609725, 114.029113),
            new Place(22, "深圳宝安国际机场", "宝安国际机场", GD, SZ, "宝安区", 22.639258, 113.810664),
            new Place(23, "罗湖口岸", "人民南路", GD, SZ, "罗湖区", 22.532057, 114.117890),
            new Place(24, "福田口岸", "益田路", GD, SZ, "福田区", 22.515896, 114.067826),
            new Place(25, "深圳湾口岸", "东滨路", GD, SZ, "南山区", 22.504400, 113.945800),
            new Place(26, "世界之窗", "深南大道9037号", GD, SZ, "南山区", 22.536208, 113.973329),
            new Place(27, "华强北", "华强北路", GD, SZ, "福田区", 22.545919, 114.085960),
            new Place(28, "深圳市民中心", "福中三路", GD, SZ, "福田区", 22.543327, 114.059707),
            new Place(29, "广州塔", "阅江西路222号", GD, GZ, "海珠区", 23.106403, 113.324553),
            new Place(30, "广州南站", "南站北路", GD, GZ, "番禺区", 22.988440, 113.269487),
            new Place(31, "广州白云国际机场", "机场路", GD, GZ, "白云区", 23.392436, 113.299078),
            new Place(32, "西湖", "龙井路1号", ZJ, HZ, "西湖区", 30.243100, 120.150700),
            new Place(33, "杭州东站", "天城路1号", ZJ, HZ, "上城区", 30.290600, 120.212600),
            new Place(34, "杭州萧山国际机场", "保税大道", ZJ, HZ, "萧山区", 30.229500, 120.434400),
            new Place(35, "香港国际机场", "赤鱲角", HK, HK, "离岛区", 22.308047, 113.918480),
            new Place(36, "尖沙咀天星码头", "梳士巴利道", HK, HK, "油尖旺区", 22.293826, 114.168759),
            new Place(37, "香港西九龙站", "柯士甸道西", HK, HK, "油尖旺区", 22.304253, 114.165095)));

    /**
     * Ids are the cities' administrative codes. Hong Kong is a destination only.
     */
    public static final List<City> CITIES = Collections.unmodifiableList(Arrays.asList(
            new City("110100", "北京", "beijing", true, 39.904200, 116.407400, true, true),
            new City("310100", "上海", "shanghai", true, 31.230400, 121.473700, true, true),
            new City("440100", "广州", "guangzhou", true, 23.129100, 113.264400, true, true),
            new City("440300", "深圳", "shenzhen", true, 22.543100, 114.057900, true, true),
            new City("330100", "杭州", "hangzhou", true, 30.274100, 120.155100, true, true),
            new City("120100", "天津", "tianjin", false, 39.084200, 117.200900, true, true),
            new City("500100", "重庆", "chongqing", false, 29.563000, 106.551600, true, true),
            new City("510100", "成都", "chengdu", false, 30.572800, 104.066800, true, true),
            new City("420100", "武汉", "wuhan", false, 30.592800, 114.305500, true, true),
            new City("320100", "南京", "nanjing", false, 32.060300, 118.796900, true, true),
            new City("610100", "西安", "xian", false, 34.341600, 108.939800, true, true),
            new City("320500", "苏州", "suzhou", false, 31.299000, 120.585300, true, true),
            new City("350200", "厦门", "xiamen", false, 24.479800, 118.089400, true, true),
            new City("510500", "泸州", "luzhou", false, 28.871700, 105.442300, true, true),
            new City("810000", "香港", "xianggang", false, 22.319300, 114.169400, false, true)));

    /**
     * An airport of a city: IATA code, name, centre.
     */
    public static final class Airport {
        public final String cityId;
        public final String code;
        public final String name;
        public final double lat;
        public final double lng;

        Airport(String cityId, String code, String name, double lat, double lng) {
            this.cityId = cityId;
            this.code = code;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final List<Airport> AIRPORTS = Collections.unmodifiableList(Arrays.asList(
            new Airport("110100", "PEK", "北京首都国际机场", 40.079900, 116.603100),
            new Airport("110100", "PKX", "北京大兴国际机场", 39.509800, 116.410500),
            new Airport("310100", "PVG", "上海浦东国际机场", 31.151573, 121.801712),
            new Airport("310100", "SHA", "上海虹桥国际机场", 31.197900, 121.336300),
            new Airport("440100", "CAN", "广州白云国际机场", 23.392436, 113.299078),
            new Airport("440300", "SZX", "深圳宝安国际机场", 22.639258, 113.810664),
            new Airport("330100", "HGH", "杭州萧山国际机场", 30.229500, 120.434400)));

    public static Airport airport(String code) {
        for (Airport airport : AIRPORTS) {
            if (airport.code.equals(code)) {
                return airport;
            }
        }
        return null;
    }

    public static String shortCityName(String city) {
        if (city != null && city.length() > 2 && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * The city whose name the given text contains or equals ("北京市", "北京", "beijing"), or null.
     */
    public static City findCity(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (City city : CITIES) {
            if (text.contains(city.name) || lower.contains(city.pinyin) || city.id.equals(text)) {
                return city;
            }
        }
        return null;
    }

    /**
     * The known city nearest to the point.
     */
    public static City nearestCity(double lat, double lng) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : CITIES) {
            double d = distance(lat, lng, city.lat, city.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        return best;
    }

    /**
     * Places matching the keyword (in name, street or district), in the given city when the list has places
     * there (any city otherwise): names starting with the keyword first, then names containing it, then the
     * rest.
     */
    public static List<Place> search(String cityName, String keyword) {
        String city = shortCityName(cityName == null ? "" : cityName.trim());
        boolean cityKnown = false;
        for (Place place : PLACES) {
            if (!city.isEmpty() && place.shortCity().equals(city)) {
                cityKnown = true;
                break;
            }
        }
        String word = keyword == null ? "" : keyword.trim();
        List<Place> starts = new ArrayList<>();
        List<Place> names = new ArrayList<>();
        List<Place> others = new ArrayList<>();
        for (Place place : PLACES) {
            if (cityKnown && !place.shortCity().equals(city)) {
                continue;
            }
            if (place.name.startsWith(word)) {
                starts.add(place);
            } else if (place.name.contains(word)) {
                names.add(place);
            } else if (place.address.contains(word) || place.district.contains(word)) {
                others.add(place);
            }
        }
        starts.addAll(names);
        starts.addAll(others);
        return starts;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dLat = p2 - p1;
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The point reached from (lat, lng) going the given metres towards the bearing (degrees from north);
     * {lat, lng}.
     */
    public static double[] offset(double lat, double lng, double metres, double bearing) {
        double b = Math.toRadians(bearing);
        double dLat = metres * Math.cos(b) / 111320.0;
        double dLng = metres * Math.sin(b) / (111320.0 * Math.cos(Math.toRadians(lat)));
        return new double[]{lat + dLat, lng + dLng};
    }
}
