// Stand-in for Luban (PictureSelector's Luban fork, not served by any registry), written from the
// app's callers. launch() works off the main thread: each source under the ignoreBy size, or that
// the filter turns down, comes back as it is; any other is decoded at a power-of-two sample size
// that brings its longer side to 1280 or less, turned upright from its EXIF, and written (JPEG,
// or PNG / WEBP when the new name ends so) to the app's cache. Listeners are called on the main
// thread.
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Uri> sources = new ArrayList<>();
        /** Each source as given to load(): the uri's text, or the file's path. */
        private final List<String> keys = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnNewCompressListener newCompressListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(List<Uri> uris) {
            for (Uri uri : uris) {
                sources.add(uri);
                keys.add(uri.toString());
            }
            return this;
        }

        public Builder load(File file) {
            sources.add(Uri.fromFile(file));
            keys.add(file.getAbsolutePath());
            return this;
        }

        /** Sources of at most size KB are left as they are. */
        public Builder ignoreBy(int size) {
            ignoreByKb = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            newCompressListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<Uri> uris = new ArrayList<>(sources);
            List<String> sourceKeys = new ArrayList<>(keys);
            new Thread(() -> {
                for (int i = 0; i < uris.size(); i++) {
                    Uri uri = uris.get(i);
                    boolean isFile = ContentResolver.SCHEME_FILE.equals(uri.getScheme());
                    String path = isFile ? uri.getPath() : uri.toString();
                    String key = sourceKeys.get(i);
                    int index = i;
                    main.post(() -> {
                        if (newCompressListener != null) newCompressListener.onStart();
                        if (compressListener != null) compressListener.onStart();
                    });
                    try {
                        File result = compress(uri, path);
                        main.post(() -> {
                            if (newCompressListener != null) newCompressListener.onSuccess(key, result);
                            if (compressListener != null) compressListener.onSuccess(index, result);
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (newCompressListener != null) newCompressListener.onError(key, e);
                            if (compressListener != null) compressListener.onError(index, e);
                        });
                    }
                }
            }).start();
        }

        private File compress(Uri uri, String path) throws IOException {
            File original = new File(path);
            ContentResolver resolver = context.getContentResolver();
            long size = 0;
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("cannot read " + path);
                }
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    size += n;
                }
            }
            if ((predicate != null && !predicate.apply(path)) || size <= ignoreByKb * 1024L) {
                return original;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            // The sample size here is the smallest power of two that brings the longer side to
            // 1280 or less, so a 1500x1200 image is decoded at sample 2 as 750x600. Luban's own
            // computeSize instead picks the sample size from the ratio of the sides. For a
            // near-square image whose longer side is under 1664, it returns 1, so that same image
            // would keep its full 1500x1200 size.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int rotation = 0;
            try (InputStream in = resolver.openInputStream(uri)) {
                rotation = new ExifInterface(in).getRotationDegrees();
            } catch (IOException | RuntimeException ignored) {
                // No EXIF: the image is taken as it is stored.
            }
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(path) : System.currentTimeMillis() + ".jpg";
            File out = new File(dir, name);
            String lower = name.toLowerCase(Locale.ROOT);
            Bitmap.CompressFormat format = lower.endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : lower.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(format, 60, os)) {
                    throw new IOException("cannot write " + out);
                }
            }
            return out;
        }
    }
}
