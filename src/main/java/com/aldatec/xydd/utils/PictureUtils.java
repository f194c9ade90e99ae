/*
 * Lets an Activity obtain a picture from the camera or the gallery, and shrinks or saves bitmaps.
 * doPickPhotoAction shows a two-item chooser that leads to doTakePhoto or doPickPhotoFromGallery.
 * Both only launch another Activity, and the picture arrives later in the caller's
 * onActivityResult under CAMERA_WITH_DATA or PHOTO_PICKED_WITH_DATA. The camera path writes into a
 * file under PHOTO_DIR and keeps that file's Uri in the static imageUri, so the caller reads that
 * field once the result comes back. comp reduces a bitmap by re-encoding and subsampling it, and
 * saveMyBitmap writes a bitmap to a file as PNG.
 */
package com.aldatec.xydd.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureUtils {

    /**
     * Resolved once, when the class is first loaded, from the external storage root.
     */
    public static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/");
    /**
     * Request codes handed to startActivityForResult; the receiving Activity must compare against
     * these same constants to tell which picker returned.
     */
    public static final int CAMERA_WITH_DATA = 168;
    public static final int PHOTO_PICKED_WITH_DATA = 169;
    public static final int PHOTO_CROP = 170;
    public File file;
    /**
     * Overwritten by both doTakePhoto and getImageUri, so it holds whichever of the two ran last.
     */
    public static Uri imageUri;
    public static Uri imageCaiUri;

    /**
     * Created on first use and then kept for the life of the process, so every photo taken through
     * doTakePhoto is written to this same file.
     */
    private static File mCurrentPhotoFile;

    public static File getmCurrentPhotoFile() {
        // Only the first call builds the name and creates the file; later calls return the cached
        // File even if the file has since been deleted.
        if (mCurrentPhotoFile == null) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }
            // The name is the fourteen-digit timestamp from getCharacterAndNumber plus .png; a
            // creation failure is only printed, and the File is still cached and returned.
            mCurrentPhotoFile = new File(PHOTO_DIR, getCharacterAndNumber() + ".png");
            if (!mCurrentPhotoFile.exists()){
                try {
                    mCurrentPhotoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return mCurrentPhotoFile;
    }

    /**
     * 上传照片方式选择
     *
     * @param context
     */

    public static void doPickPhotoAction(final Activity context) {
        // The light theme wrapper styles both the dialog and the list rows built from it.
        final Context dialogContext = new ContextThemeWrapper(context,
                android.R.style.Theme_Light);
        String cancel = "取消";
        String[] choices;
        choices = new String[2];
        choices[0] = "拍照"; // 拍照
        choices[1] = "从相册中选择"; // 从相册中选择
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(dialogContext, android.R.layout.simple_list_item_1, choices);
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setTitle("选择上传图片方式");
        // A checked index of -1 leaves no row preselected; which is the row index, 0 for the
        // camera entry and 1 for the gallery entry.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        String status = Environment.getExternalStorageState();
                        // The camera path is taken only when external storage is mounted, because
                        // the capture is written into PHOTO_DIR on that storage.
                        if (status.equals(Environment.MEDIA_MOUNTED)) {
                            doTakePhoto(context);
                        } else {
                            Toasty.warning(dialogContext, "没有找到SD卡", Toast.LENGTH_SHORT, true).show();
                        }
                        break;
                    case 1:
                        doPickPhotoFromGallery(context);
                        break;
                }

            }
        });
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 拍照获取图片
     *
     * @param activity
     */
    public static void doTakePhoto(final Activity activity) {
        try {
            // Launch camera to take photo
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }
            // The target Uri is stored before launching because, with EXTRA_OUTPUT set, the camera
            // writes the full image to that file and the result Intent may carry no image, so the
            // caller reads imageUri instead.
            imageUri = Uri.fromFile(getmCurrentPhotoFile());
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            activity.startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (final ActivityNotFoundException e) {
            // Reached when no installed app handles ACTION_IMAGE_CAPTURE.
            Toasty.warning(activity, "没有找到照相机", Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * 从相册中取图片
     */
    public static void doPickPhotoFromGallery(Context ctx) {
        try {
            final Intent intent = new Intent(Intent.ACTION_PICK);
            // ctx must be an Activity; the cast on the next line throws ClassCastException
            // otherwise, and only ActivityNotFoundException is caught.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ((Activity) ctx).startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (final ActivityNotFoundException e) {
            Toasty.warning(ctx, "没有找到相册", Toast.LENGTH_SHORT, true).show();
        }
    }


    public static Uri getImageUri() {
        // Builds a fresh timestamped Uri without creating the file; two calls within the same
        // second yield the same Uri.
        imageUri = Uri.fromFile(new File(PHOTO_DIR, getCharacterAndNumber() + ".png"));
        return imageUri;
    }

    public static Uri getImageCaiUri() {
        imageCaiUri = Uri.fromFile(new File(PHOTO_DIR, getCharacterAndNumber() + ".png"));
        return imageCaiUri;
    }

    public static String getCharacterAndNumber() {
        String rel = "";
        long now = System.currentTimeMillis();
        // The pattern runs from year down to seconds in the default time zone, so the result is
        // always fourteen digits and differs only between different seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(now);
        rel = simpleDateFormat.format(date);
        return rel;
    }

    /***
     *
     * @Description: 压缩图片
     * @param image
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The size check uses whole kilobytes: 205,823 bytes gives 205823 / 1024 = 200, which is
        // not above 200, so only 205,824 bytes or more trigger the second encode.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.PNG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
        // outHeight, so this first decode allocates no pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 160f;
        float ww = 130f;
        int be = 1;
        // The sample factor compares the longer side against a 130 by 160 box: a 1300 by 1000
        // image has w >= h, so be = (int)(1300 / 130) = 10, asking the decoder for roughly one
        // pixel in ten per axis, which it may round down to a power of two.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        // A new stream is needed because the bounds-only decode has already consumed the previous
        // one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // Re-encodes from quality 100 downward in steps of 10 while the output exceeds 200 KB;
        // options reaching 0 ends the loop, so there are at most ten passes, the last at quality
        // 10.
        while (baos.toByteArray().length / 1024 > 200 && options > 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.PNG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decoding the final bytes returns a new Bitmap and leaves the input image as it was.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 生成图片对象
     *
     * @param mBitmap
     * @param dir
     */
    public static void saveMyBitmap(Bitmap mBitmap, File dir) {
        try {
            /*压缩率*/
            ByteArrayOutputStream baos = null;
            baos = new ByteArrayOutputStream();
            // The whole PNG is built in memory first and then written in one call; dir is the
            // target file itself, and an existing file there is overwritten.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            byte[] bytes = baos.toByteArray();
            FileOutputStream fos = null;
            fos = new FileOutputStream(dir);
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Any failure, such as a missing parent directory, is only printed, and the caller
            // gets no signal that nothing was written.
            e.printStackTrace();
        }
    }
}
