package com.renberen.mp3recorder.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.renberen.mp3recorder.R;

import java.io.File;

/**
 * The app's file provider (authority "<package>.provider", paths in res/xml/file_paths.xml): gives
 * content URIs for recordings and shares a recording with other apps.
 */
public class WtfFileProvider extends FileProvider {

    public static Uri getUriForPath(Context context, String path) {
        return getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    /**
     * Opens a share chooser for the audio file, granting the chosen app read access to it.
     */
    public static void shareFile(Context context, String path) {
        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUriForPath(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
