/*
 * Decodes a QR code from a picture. onClick starts either the camera, which writes to a
 * FileProvider URI kept in tempPhotoUri, or the gallery picker. onActivityResult loads the
 * returned picture at reduced size, shows it in the preview and runs decode, which tries two ZXing
 * binarizers in turn. A failure at any step leaves the screen open with an error toast, so the
 * user can try again.
 */
package com.aldatec.xydd.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码
 * The camera app takes a picture of the code (or one is picked from the album); the picture is
 * decoded with ZXing and the text goes back to the caller as the extra "qr" with RESULT_OK.
 */
public class QrScanActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_TAKE_PHOTO = 1000;
    private static final int REQUEST_PICK_IMAGE = 1001;

    TitleBar mTitleBar;
    ImageView imagePreview;

    /**
     * Set each time the camera is launched and read back when its result arrives; the camera
     * writes the full-size photo to it.
     */
    private Uri tempPhotoUri;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        mTitleBar = findViewById(R.id.titleBar);
        imagePreview = findViewById(R.id.imagePreview);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        mTitleBar.setTitle("扫一扫");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                takePhotoWithCamera();
                break;
            case R.id.btn_album:
                pickImageFromGallery();
                break;
            default:
                break;
        }
    }

    private void takePhotoWithCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture. Starting the
        // intent then would throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The timestamp gives each capture its own name in the app-specific pictures folder.
            // The file is not created here; the camera app writes it.
            File image = new File(imagePath, "temp_qr_" + System.currentTimeMillis() + ".jpg");
            // The authority must equal a FileProvider authority declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            tempPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } else {
            Toasty.error(this, "未找到相机", Toast.LENGTH_SHORT, true).show();
        }
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture or pick returns with nothing shown and no toast.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Tries the full-size file first; if the camera wrote nothing there, opening it fails
            // and loadBitmap returns null.
            bitmap = loadBitmap(tempPhotoUri);
            // Without EXTRA_OUTPUT support the camera app returns a thumbnail instead.
            if (bitmap == null && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && data != null) {
            bitmap = loadBitmap(data.getData());
        }
        // Null here covers an unreadable picture, a pick with no data, or an unknown request code.
        if (bitmap == null) {
            Toasty.error(this, "图片读取失败", Toast.LENGTH_SHORT, true).show();
            return;
        }
        // The preview is set before decoding, so the user sees which picture failed when no code
        // is found.
        imagePreview.setImageBitmap(bitmap);
        String qr = decode(bitmap);
        if (qr == null) {
            Toasty.error(this, "未识别到二维码，请重试", Toast.LENGTH_SHORT, true).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("qr", qr);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads the picture, scaled down so its longer side stays near 1024 px.
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the bounds, giving width and height without allocating
            // pixels. The stream is then reopened because that pass consumed it.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while halving once more would still leave at least 1024 px.
            // Example: for 4000x3000, 4000/2 = 2000 ≥ 1024 gives sample 2, then 4000/4 = 1000
            // stops the loop, so the bitmap is 2000x1500. A longer side under 2048 keeps sample 1.
            // If the bounds pass failed, outWidth is -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1024) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 识别图片中的二维码，识别不到返回null
     */
    public static String decode(Bitmap bitmap) {
        // Copies every pixel as an ARGB int; a 2000x1500 bitmap needs 3,000,000 ints, about 12 MB.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are searched for. TRY_HARDER trades speed for accuracy, and the charset
        // tells ZXing how to read the text bytes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // HybridBinarizer sets thresholds per local block. If it finds no code, the same
            // source is retried with GlobalHistogramBinarizer's single global threshold, and null
            // is returned only when both fail.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (NotFoundException e1) {
                return null;
            }
        }
    }
}
