// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch): the search is a remote service.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the places in {@link PlaceList}: by keyword (in the name, street, district or city),
 * within a city if the query names one, and within a circle if a bound is set (then nearest
 * first). Pages are 1-based. The result reaches the listener on the main thread.
 */
public class PoiSearch {
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs at once on the calling thread over the fixed place list, and the result code
     * is always success. AMap's PoiSearch queries its remote service away from the calling thread
     * and reports error codes when a search fails.
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> page = search();
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        String keyword = query.query.trim();
        // A search needs a keyword or an area.
        if (keyword.isEmpty() && query.ctgr.isEmpty() && bound == null) {
            return new ArrayList<>();
        }
        for (PoiItem item : PlaceList.PLACES) {
            if (!keyword.isEmpty() && !(item.getTitle().contains(keyword) || item.getSnippet().contains(keyword)
                    || item.getAdName().contains(keyword) || item.getCityName().contains(keyword))) {
                continue;
            }
            if (!query.city.isEmpty() && !(item.getCityName().startsWith(query.city)
                    || query.city.startsWith(item.getCityName()))) {
                continue;
            }
            if (bound != null && distance(bound.center, item.getLatLonPoint()) > bound.radiusInMeters) {
                continue;
            }
            found.add(item);
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(item -> distance(bound.center, item.getLatLonPoint())));
        }
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        int to = Math.min(found.size(), from + query.pageSize);
        return from >= to ? new ArrayList<>() : new ArrayList<>(found.subList(from, to));
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
