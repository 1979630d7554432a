// Stand-in for uCrop's crop screen (PictureSelector's uCrop fork, not served by any registry),
// written from the app's callers. It shows the image with the crop frame: the largest centred
// rectangle of the chosen aspect ratio (the whole image when free-style crop is on or no ratio is
// set). "完成" writes that part as a JPEG to the output folder or destination and returns RESULT_OK
// with the file's uri as the result's data; "取消" and back return RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source uri sent by UCrop.start, using the options bundle, and uses the static
 * UCrop.imageEngine when it is set. onCreate builds the toolbar and a CropImageView. Confirm runs
 * crop(), which calls writeCrop on a new thread and then sets the result and finishes on the UI
 * thread. cropRect is shared by CropImageView.onDraw and writeCrop, so the frame drawn on screen
 * and the saved region have the same shape. Unlike uCrop, the user cannot move, zoom or rotate the
 * image or drag the frame.
 */
public class UCropActivity extends Activity {
    private Uri source;
    private Uri destination;
    private Bundle options;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        options = intent.getBundleExtra(UCrop.EXTRA_OPTIONS);
        if (options == null) {
            options = new Bundle();
        }
        if (source == null || destination == null) {
            finish();
            return;
        }
        if (options.containsKey(UCrop.Options.STATUS_BAR_COLOR) && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(options.getInt(UCrop.Options.STATUS_BAR_COLOR));
        }
        float density = getResources().getDisplayMetrics().density;
        int widgetColor = options.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(options.getInt(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY));
        TextView cancel = toolbarText("取消", widgetColor, density);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        TextView title = toolbarText("裁剪", widgetColor, density);
        title.setGravity(Gravity.CENTER);
        TextView confirm = toolbarText("完成", widgetColor, density);
        confirm.setOnClickListener(v -> {
            v.setEnabled(false);
            crop();
        });
        toolbar.addView(cancel);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        toolbar.addView(confirm);

        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(Color.BLACK);
        imageView = new CropImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(-1, Math.round(56 * density)));
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        if (UCrop.imageEngine != null) {
            UCrop.imageEngine.loadImage(this, source.toString(), imageView);
        } else {
            imageView.setImageURI(source);
        }
    }

    private TextView toolbarText(String text, int color, float density) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int padding = Math.round(16 * density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /** The kept part of a width x height image: centred, of the chosen ratio if there is one. */
    private RectF cropRect(float width, float height) {
        float x = options.getFloat(UCrop.Options.ASPECT_X, 0);
        float y = options.getFloat(UCrop.Options.ASPECT_Y, 0);
        if (options.getBoolean(UCrop.Options.FREE_STYLE, false) || x <= 0 || y <= 0) {
            return new RectF(0, 0, width, height);
        }
        float cropWidth = Math.min(width, height * x / y);
        float cropHeight = cropWidth * y / x;
        float left = (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        return new RectF(left, top, left + cropWidth, top + cropHeight);
    }

    private void crop() {
        Context context = getApplicationContext();
        new Thread(() -> {
            Uri output = null;
            try {
                output = writeCrop(context);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            Uri result = output;
            runOnUiThread(() -> {
                if (result != null) {
                    // The output uri goes in the result's data. uCrop instead puts it in the
                    // EXTRA_OUTPUT_URI extra, which UCrop.getOutput reads.
                    setResult(RESULT_OK, new Intent().setData(result));
                } else {
                    Toast.makeText(context, "裁剪失败", Toast.LENGTH_SHORT).show();
                    // A failed crop returns RESULT_CANCELED and shows a toast. uCrop returns
                    // UCrop.RESULT_ERROR with the error in an extra.
                    setResult(RESULT_CANCELED);
                }
                finish();
            });
        }).start();
    }

    private Uri writeCrop(Context context) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > 2048) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int rotation = 0;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException ignored) {
            // No EXIF: the image is taken as it is stored.
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Rect rect = new Rect();
        cropRect(bitmap.getWidth(), bitmap.getHeight()).round(rect);
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top,
                Math.max(1, Math.min(rect.width(), bitmap.getWidth() - rect.left)),
                Math.max(1, Math.min(rect.height(), bitmap.getHeight() - rect.top)));

        Uri output = destination;
        String dir = options.getString(UCrop.Options.OUTPUT_DIR);
        if (dir != null) {
            File folder = new File(dir);
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = destination.getLastPathSegment() != null ? destination.getLastPathSegment() : "CROP_" + System.currentTimeMillis() + ".jpg";
            output = Uri.fromFile(new File(folder, name));
        }
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : context.getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + output);
            }
        }
        return output;
    }

    /** Shows the image, dims it outside the crop frame and draws the frame and its grid. */
    private class CropImageView extends ImageView {
        private final Paint dim = new Paint();
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

        CropImageView(Context context) {
            super(context);
            dim.setColor(0x99000000);
            line.setColor(Color.WHITE);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return;
            }
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(shown);
            RectF frame = cropRect(shown.width(), shown.height());
            frame.offset(shown.left, shown.top);
            canvas.drawRect(0, 0, getWidth(), frame.top, dim);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dim);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, dim);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dim);
            if (options.getBoolean("showCropFrame", true)) {
                canvas.drawRect(frame, line);
            }
            if (options.getBoolean("showCropGrid", true)) {
                for (int i = 1; i < 3; i++) {
                    float x = frame.left + frame.width() * i / 3;
                    float y = frame.top + frame.height() * i / 3;
                    canvas.drawLine(x, frame.top, x, frame.bottom, line);
                    canvas.drawLine(frame.left, y, frame.right, y, line);
                }
            }
        }
    }
}
