// Part of the PictureSelector stand-in (not served by any registry), written from the app's callers:
// a fragment without a view that opens the system picker (ACTION_GET_CONTENT, else ACTION_PICK),
// reads the chosen items, copies them to the app's files through the sandbox engine, crops each
// image through the crop engine, compresses them through the compress engine, and then hands the
// items to the listener (or calls onCancel when the user backs out).
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class PictureSelectorFragment extends Fragment {
    static final String TAG = "PictureSelectorFragment";
    private static final int REQUEST_PICK = 0x701;
    private static final int REQUEST_CROP = 0x702;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<LocalMedia> result = new ArrayList<>();
    private PictureSelectionModel model;
    private OnResultCallbackListener<LocalMedia> listener;
    private int cropIndex;
    private Uri cropDestination;
    private boolean done;

    void setUp(PictureSelectionModel model, OnResultCallbackListener<LocalMedia> listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings and listener live only in this instance: it is kept across rotation.
        setRetainInstance(true);
        if (model == null) {
            remove();
        } else if (savedInstanceState == null) {
            pick();
        }
    }

    private void pick() {
        boolean video = model.chooseMode == SelectMimeType.TYPE_VIDEO;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(video ? "video/*" : "image/*");
        if (model.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, collection), REQUEST_PICK);
            } catch (ActivityNotFoundException again) {
                cancel();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                cancel();
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            Context context = requireContext().getApplicationContext();
            new Thread(() -> {
                int[] tooLarge = {0};
                ArrayList<LocalMedia> medias = readMedias(context, uris, tooLarge);
                main.post(() -> onMediasRead(context, medias, tooLarge[0]));
            }).start();
        } else if (requestCode == REQUEST_CROP) {
            if (resultCode != Activity.RESULT_OK) {
                cancel();
                return;
            }
            Uri output = data != null && data.getData() != null ? data.getData() : cropDestination;
            result.get(cropIndex).setCutPath(output.getPath());
            cropIndex++;
            cropNext();
        }
    }

    /** Runs off the main thread: mime type, size check, a readable file and the sandbox copy. */
    private ArrayList<LocalMedia> readMedias(Context context, List<Uri> uris, int[] tooLarge) {
        ContentResolver resolver = context.getContentResolver();
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker does not cap the count, so items past maxSelectNum are dropped
            // here without notice, while PictureSelector stops the user at the limit.
            if (medias.size() >= model.maxSelectNum) {
                break;
            }
            String mimeType = mimeTypeOf(resolver, uri);
            // GIFs still show in the system picker and are dropped here unannounced, while
            // PictureSelector leaves them out of its grid when isGif is false.
            if (!model.isGif && "image/gif".equals(mimeType)) {
                continue;
            }
            // The size limit is checked only after picking: too-large items are dropped, and the
            // user hears of it only when none are left (onMediasRead), while PictureSelector
            // refuses such an item when it is tapped.
            if (model.selectMaxFileSize > 0 && sizeOf(resolver, uri) > model.selectMaxFileSize * 1024) {
                tooLarge[0]++;
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            media.setMimeType(mimeType);
            media.setRealPath(realPath(context, uri, mimeType));
            if (model.sandboxFileEngine != null) {
                CountDownLatch latch = new CountDownLatch(1);
                model.sandboxFileEngine.onUriToFileAsyncTransform(context, media.getPath(), mimeType, (srcPath, resultPath) -> {
                    media.setSandboxPath(resultPath);
                    media.setToSandboxPath(resultPath != null);
                    latch.countDown();
                });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            medias.add(media);
        }
        return medias;
    }

    private String mimeTypeOf(ContentResolver resolver, Uri uri) {
        String mimeType = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? resolver.getType(uri) : null;
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (mimeType == null) {
            mimeType = model.chooseMode == SelectMimeType.TYPE_VIDEO ? "video/mp4" : "image/jpeg";
        }
        return mimeType;
    }

    /** The size in bytes, or -1 when unknown. */
    private static long sizeOf(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // Unknown size: the item is accepted.
        }
        return -1;
    }

    /** The item's own file when the app can read it, else a copy in the app's files. */
    private static String realPath(Context context, Uri uri, String mimeType) {
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // No file path column: the item is copied below.
            }
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return SandboxTransformUtils.copyPathToSandbox(context, uri.toString(), mimeType);
    }

    private void onMediasRead(Context context, ArrayList<LocalMedia> medias, int tooLarge) {
        if (medias.isEmpty()) {
            if (tooLarge > 0) {
                Toast.makeText(context, "所选文件超过大小限制", Toast.LENGTH_SHORT).show();
            }
            cancel();
            return;
        }
        result.addAll(medias);
        cropIndex = 0;
        cropNext();
    }

    /** Crops the images one by one, from cropIndex on, then compresses. */
    private void cropNext() {
        while (model.cropFileEngine != null && cropIndex < result.size() && isAdded()) {
            LocalMedia media = result.get(cropIndex);
            if (isImage(media)) {
                File file = new File(requireContext().getCacheDir(), DateUtils.getCreateFileName("CROP_") + ".jpg");
                cropDestination = Uri.fromFile(file);
                ArrayList<String> dataSource = new ArrayList<>();
                for (LocalMedia item : result) {
                    dataSource.add(item.getPath());
                }
                model.cropFileEngine.onStartCrop(this, Uri.parse(media.getPath()), cropDestination, dataSource, REQUEST_CROP);
                return;
            }
            cropIndex++;
        }
        compress();
    }

    /** Each image goes to the compress engine as its crop, else its file, else its uri. */
    private void compress() {
        if (model.compressFileEngine == null || !isAdded()) {
            deliver();
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        Map<String, LocalMedia> bySource = new HashMap<>();
        for (LocalMedia media : result) {
            if (!isImage(media)) {
                continue;
            }
            Uri source;
            if (media.getCutPath() != null) {
                source = Uri.fromFile(new File(media.getCutPath()));
            } else if (media.getRealPath() != null) {
                source = Uri.fromFile(new File(media.getRealPath()));
            } else {
                source = Uri.parse(media.getPath());
            }
            sources.add(source);
            bySource.put(source.toString(), media);
        }
        if (sources.isEmpty()) {
            deliver();
            return;
        }
        int[] left = {sources.size()};
        model.compressFileEngine.onStartCompress(requireContext(), sources, (srcPath, resultPath) -> main.post(() -> {
            LocalMedia media = bySource.get(srcPath);
            if (media != null && resultPath != null) {
                media.setCompressPath(resultPath);
            }
            if (--left[0] == 0) {
                deliver();
            }
        }));
    }

    private static boolean isImage(LocalMedia media) {
        return media.getMimeType() != null && media.getMimeType().startsWith("image/");
    }

    private void deliver() {
        if (!done) {
            done = true;
            listener.onResult(new ArrayList<>(result));
            remove();
        }
    }

    private void cancel() {
        if (!done) {
            done = true;
            listener.onCancel();
            remove();
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
