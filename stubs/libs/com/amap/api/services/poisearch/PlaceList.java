// Data for the stand-in of AMap search's PoiSearch (com.amap.api.services.poisearch): the places it searches.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A small fixed list of places in a few cities (coordinates approximate). Several lie within
 * 1 km of the stand-in location client's default fix (30.2741, 120.1551).
 */
final class PlaceList {
    private PlaceList() {
    }

    static final List<PoiItem> PLACES = Collections.unmodifiableList(Arrays.asList(
            place("武林广场", "体育场路", 30.2760, 120.1610, "浙江省", "杭州市", "拱墅区"),
            place("杭州剧院", "武林广场29号", 30.2770, 120.1600, "浙江省", "杭州市", "拱墅区"),
            place("浙江展览馆", "武林广场1号", 30.2752, 120.1622, "浙江省", "杭州市", "拱墅区"),
            place("杭州大厦购物城", "武林广场1号", 30.2775, 120.1620, "浙江省", "杭州市", "拱墅区"),
            place("中山北路菜市场", "中山北路", 30.2790, 120.1560, "浙江省", "杭州市", "拱墅区"),
            place("环城北路公交站", "环城北路", 30.2735, 120.1540, "浙江省", "杭州市", "拱墅区"),
            place("延安路商业街", "延安路", 30.2700, 120.1620, "浙江省", "杭州市", "上城区"),
            place("西湖文化广场", "中山北路", 30.2820, 120.1640, "浙江省", "杭州市", "拱墅区"),
            place("西湖风景名胜区", "龙井路1号", 30.2460, 120.1450, "浙江省", "杭州市", "西湖区"),
            place("人民广场", "人民大道", 31.2304, 121.4737, "上海市", "上海市", "黄浦区"),
            place("南京路步行街", "南京东路", 31.2361, 121.4802, "上海市", "上海市", "黄浦区"),
            place("陆家嘴中心绿地", "陆家嘴环路", 31.2397, 121.4998, "上海市", "上海市", "浦东新区"),
            place("天安门广场", "东长安街", 39.9055, 116.3976, "北京市", "北京市", "东城区"),
            place("王府井步行街", "王府井大街", 39.9110, 116.4100, "北京市", "北京市", "东城区"),
            place("深圳市民中心", "福中三路", 22.5431, 114.0579, "广东省", "深圳市", "福田区"),
            place("华强北商业街", "华强北路", 22.5460, 114.0850, "广东省", "深圳市", "福田区")));

    private static PoiItem place(String title, String snippet, double lat, double lng,
                                 String province, String city, String district) {
        return new PoiItem(title, snippet, new LatLonPoint(lat, lng), province, city, district);
    }
}
