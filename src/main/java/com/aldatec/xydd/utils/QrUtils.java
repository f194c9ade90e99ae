/*
 * Renders text as a QR code bitmap and can stamp a centred logo onto one. generate asks the
 * encoder for a size by size matrix and paints each cell in one of two colours. overlayLogo copies
 * such a bitmap, draws a white rounded square in the middle and the scaled logo on top of it.
 * overlayLogo returns its input unchanged when either bitmap is null, so a null result from
 * generate can be passed straight to it.
 */
package com.aldatec.xydd.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrUtils {
    /**
     * 创建二维码
     *
     * @param content   要创建二维码的内容
     * @param size      二维码像素尺寸
     * @param onColor   二维码前景色
     * @param offColor  背景色
     * @param margin    二维码边缘空白大小
     * @param correction 容错级别
     * @return Bitmap
     */

    public static Bitmap generate(String content, int size, int onColor, int offColor, int margin, ErrorCorrectionLevel correction){
        try {
            // The hints fix UTF-8 so non-ASCII content encodes the same on every device, and they
            // pass on the caller's error correction level and quiet-zone margin.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            //设置编码
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, correction);
            //设置空白边距
            hints.put(EncodeHintType.MARGIN, margin);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            //生成图片
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for(int y = 0; y < height; y++){
                // Pixels are laid out row by row, so cell (x, y) lands at index y * width + x,
                // matching the stride of width passed to setPixels.
                int offset = y * width;
                for(int x = 0; x < width; x++){
                    pixels[offset + x] = matrix.get(x, y) ? onColor : offColor;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (Exception e) {
            // Any encoding failure, such as content too long for the chosen correction level,
            // returns null instead of throwing.
            return null;
        }
    }

    /**
     * 二维码图片中间添加logo小图标
     *
     * @param src       原二维码图片
     * @param logo      logo 小图标
     * @param proportion 小图标在原二维码图片中所占大小比
     * @param RX        弧形矩形的X轴方向上的圆角半径
     * @return bitmap
     */
    public static Bitmap overlayLogo(Bitmap src, Bitmap logo, float proportion,float RX) {
        if(src == null || logo == null) {
            return src;
        }
        // A mutable ARGB copy is needed because a Canvas can only draw into a mutable bitmap; the
        // caller's src is left untouched.
        src = src.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(src);

        int width = src.getWidth();
        //小图标大小
        int logoSize = (int) (width * proportion);
        // The logo is stretched to a square whatever its own aspect ratio.
        logo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);

        //小图标边距
        float margin = (width - logoSize) / 2.0F;
        // Worked case: width 400 and proportion 0.2 give logoSize 80 and margin 160, so the square
        // spans 160 to 240. The vertical offset also uses the width, which centres the logo on
        // square codes such as those from generate.
        RectF rect = new RectF(margin, margin, logoSize + margin, logoSize + margin);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        //绘制背景圆角矩形
        canvas.drawRoundRect(rect, RX, RX, paint);
        //绘制logo
        canvas.drawBitmap(logo, margin, margin, null);
        return src;
    }
}
