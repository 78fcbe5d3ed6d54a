// Stand-in for PictureSelector's picking screen (its called members are in no served release): asks the system gallery or camera, copies each pick to a cache file, has each picked image cropped by UCrop when a crop is asked, and returns them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String MIME_TYPE = "mimeType";
    static final String CAMERA = "camera";
    static final String SELECTION_MODE = "selectionMode";
    static final String COMPRESS = "compress";
    static final String COMPRESS_QUALITY = "compressQuality";
    static final String MINIMUM_COMPRESS_KB = "minimumCompressSize";
    static final String IMAGE_FORMAT = "imageFormat";
    static final String ENABLE_CROP = "enableCrop";
    static final String ASPECT_RATIO_X = "aspectRatioX";
    static final String ASPECT_RATIO_Y = "aspectRatioY";
    private static final int REQUEST = 1;
    private static final int CROP = 2;
    private final ArrayList<LocalMedia> picked = new ArrayList<>();
    private int cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int mimeType = getIntent().getIntExtra(MIME_TYPE, PictureMimeType.ofImage());
        Intent ask;
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            // No EXTRA_OUTPUT is given, so a photo comes back only as the camera's small thumbnail
            // in the "data" extra, which collect saves; the library hands the camera a file and
            // gets the full-size picture.
            ask = new Intent(mimeType == PictureMimeType.ofVideo() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            ask = new Intent(Intent.ACTION_GET_CONTENT).setType(typeOf(mimeType)).addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE);
        }
        startActivityForResult(ask, REQUEST);
    }

    private static String typeOf(int mimeType) {
        return mimeType == PictureMimeType.ofVideo() ? "video/*" : mimeType == PictureMimeType.ofAudio() ? "audio/*" : "image/*";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST && resultCode == RESULT_OK && data != null) {
            try {
                collect(data, picked);
            } catch (IOException e) {
                picked.clear();
            }
        } else if (requestCode == CROP && resultCode == RESULT_OK) {
            LocalMedia media = picked.get(cropped++);
            media.setCutPath(UCrop.getOutput(data).getPath());
            media.setCut(true);
        } else {
            picked.clear();
        }
        if (getIntent().getBooleanExtra(ENABLE_CROP, false)) {
            while (cropped < picked.size() && !picked.get(cropped).getMimeType().startsWith("image")) {
                cropped++;
            }
            if (cropped < picked.size()) {
                UCrop.of(Uri.fromFile(new File(picked.get(cropped).getPath())), Uri.fromFile(newFile(".jpg")))
                        .withAspectRatio(getIntent().getIntExtra(ASPECT_RATIO_X, 0), getIntent().getIntExtra(ASPECT_RATIO_Y, 0))
                        .start(this, CROP);
                return;
            }
        }
        try {
            for (LocalMedia media : picked) {
                compress(media);
            }
        } catch (IOException e) {
            picked.clear();
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        }
        finish();
    }

    private void collect(Intent data, ArrayList<LocalMedia> picked) throws IOException {
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(copy(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            picked.add(copy(data.getData()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = newFile(".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            picked.add(media(file.getPath(), "image/jpeg"));
        }
    }

    private File newFile(String suffix) {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + suffix);
    }

    private LocalMedia copy(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        File file = newFile("");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return media(file.getPath(), type != null ? type : typeOf(getIntent().getIntExtra(MIME_TYPE, 1)));
    }

    private LocalMedia media(String path, String type) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setAndroidQToPath(path);
        media.setMimeType(type);
        return media;
    }

    /** When asked, a smaller copy of an image above the minimum size (of its crop, if cropped); a cropped image under it gives its crop. */
    private void compress(LocalMedia media) throws IOException {
        String path = media.isCut() ? media.getCutPath() : media.getPath();
        if (!media.getMimeType().startsWith("image") || !getIntent().getBooleanExtra(COMPRESS, false)) {
            return;
        }
        if (new File(path).length() > getIntent().getIntExtra(MINIMUM_COMPRESS_KB, 100) * 1024L) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                String suffix = getIntent().getStringExtra(IMAGE_FORMAT);
                File out = newFile(suffix != null ? suffix : ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(COMPRESS_QUALITY, 90), stream);
                }
                path = out.getPath();
            }
        }
        if (media.isCut() || !path.equals(media.getPath())) {
            media.setCompressPath(path);
            media.setCompressed(true);
        }
    }
}
