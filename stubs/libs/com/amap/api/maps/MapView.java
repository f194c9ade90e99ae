// Stand-in for AMap 3D map's MapView (com.amap.api.maps): the map view is a native renderer.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * A plain view in place of the map: a flat background with a grid and the "my location" icon
 * placed relative to the camera centre (Web Mercator scale at the camera zoom). No tiles.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * This body is empty in this stub, as are onResume, onPause and onSaveInstanceState. The AMap
     * MapView needs these lifecycle calls to create, resume, pause and save its native map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCC));
        paint.setStrokeWidth(1f);
        float step = 48f * d;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }

        Location location = map.getMyLocation();
        if (location == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        double pixelsPerDegree = 256.0 * d * Math.pow(2, camera.zoom) / 360.0;
        float x = (float) (getWidth() / 2f + (location.getLongitude() - camera.target.longitude) * pixelsPerDegree);
        float y = (float) (getHeight() / 2f - (mercatorY(location.getLatitude())
                - mercatorY(camera.target.latitude)) * pixelsPerDegree);
        MyLocationStyle style = map.getMyLocationStyle();
        Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon().getBitmap();
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() * style.getAnchorU(), y - icon.getHeight() * style.getAnchorV(), paint);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 8f * d, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(x, y, 6f * d, paint);
        }
    }

    /** Latitude on the Mercator scale, in degrees. */
    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }
}
