// Stand-in for android-image-cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not
// served by Maven Central here). Only the members the image editor calls: show a bitmap, clear it,
// rotate it, set the crop window and crop. The crop is real: the shown bitmap is cut to the crop
// window (the whole image until one is set) and handed back in a CropResult.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    /** Called when getCroppedImageAsync has the cropped bitmap. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cropped bitmap, or the error that stopped it. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;
        private final Rect cropRect;

        CropResult(Bitmap bitmap, Exception error, Rect cropRect) {
            this.bitmap = bitmap;
            this.error = error;
            this.cropRect = cropRect;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private Bitmap bitmap;
    private Rect cropRect;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = null;
        super.setImageBitmap(bitmap);
    }

    /** Removes the image and the crop window. */
    public void clearImage() {
        this.bitmap = null;
        this.cropRect = null;
        super.setImageBitmap(null);
    }

    /** Turns the image by the given degrees (clockwise); the crop window goes back to the whole image. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The crop window in image pixels; the whole image when none was set. */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        return cropRect != null ? new Rect(cropRect) : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Sets the crop window in image pixels; it is kept inside the image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            cropRect = null;
            return;
        }
        Rect bounded = new Rect(rect);
        if (!bounded.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) bounded.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        cropRect = bounded;
    }

    /** The image cut to the crop window, or null without an image. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) return null;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** Crops and hands the result to the listener (on this thread). */
    public void getCroppedImageAsync() {
        if (onCropImageCompleteListener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
        }
        CropResult result;
        try {
            Bitmap cropped = getCroppedImage();
            result = cropped != null ? new CropResult(cropped, null, getCropRect())
                : new CropResult(null, new IllegalStateException("No image to crop"), null);
        } catch (RuntimeException e) {
            result = new CropResult(null, e, getCropRect());
        }
        onCropImageCompleteListener.onCropImageComplete(this, result);
    }
}
