/*
 * Describes one audio recording (media store id, display name, file path, duration, size and
 * modification time) and moves it between screens as a Parcelable. A media id of -1 marks a
 * recording not yet stored and -2 a file reached through the app's file provider; any other value
 * is a media store row. getUri turns the id into a content URI, and delete, rename and
 * loadMetadata all act through that URI. On Android Q and later the delete and rename helpers turn
 * a RecoverableSecurityException into an IntentSender, so the caller can ask the user for consent
 * and try again. loadMetadata fills the fields from the media store and falls back to the file on
 * disk.
 */
package com.renberen.mp3recorder.model;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.renberen.mp3recorder.provider.WtfFileProvider;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;

import util.CompatUtil;

public class Recording implements Parcelable {
    /**
     * Builds instances through the Parcel constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel parcel) {
            return new Recording(parcel);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };
    public int duration;
    public long lastModified;
    public long mediaId;
    public String name;
    public String path;
    public long size;

    /**
     * Read order (id, name, path, duration, size, time) matches writeToParcel exactly; changing
     * one without the other misaligns every later field.
     */
    public Recording(Parcel parcel) {
        this.mediaId = parcel.readLong();
        this.name = parcel.readString();
        this.path = parcel.readString();
        this.duration = parcel.readInt();
        this.size = parcel.readLong();
        this.lastModified = parcel.readLong();
    }

    /**
     * Gives id -1, so isNew() is true, an empty path, and -1 for duration, size and time;
     * loadMetadata's fallbacks treat those negatives as unknown.
     */
    public static Recording withName(String name) {
        return new Recording(-1, name, "", -1, -1, -1);
    }

    public boolean delete(Context context) {
        try {
            // A file that is already missing still counts as deleted, so the media store row is
            // removed as well. If the file exists but cannot be deleted, the row is kept and false
            // is returned.
            if (!getFile().exists() || getFile().delete()) {
                context.getContentResolver().delete(getUri(context), null, null);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Recording recording = (Recording) obj;
        // Compares all six fields, the same ones hashCode uses, so equal recordings always hash
        // alike.
        if (this.mediaId != recording.mediaId || this.duration != recording.duration || this.size != recording.size || this.lastModified != recording.lastModified || !ObjectsCompat.equals(this.name, recording.name) || !ObjectsCompat.equals(this.path, recording.path)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null both when the delete succeeds and when it fails in a way the user cannot
     * approve; only a recoverable failure on Android Q or later yields a sender for a consent
     * prompt.
     */
    public IntentSender getDeleteRequestIntentSender(Context context) {
        try {
            context.getContentResolver().delete(getUri(context), null, null);
            return null;
        } catch (SecurityException e) {
            if (CompatUtil.isAtLeastQ() && (e instanceof RecoverableSecurityException)) {
                return ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
            }
            return null;
        }
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Takes the text after the last dot of the name, else of the path, else "mp3". Example: name
     * "take", path "/rec/take.wav" gives "wav"; name "take.m4a" gives "m4a" whatever the path is.
     */
    public String getExtension() {
        String str;
        if (this.name.contains(".")) {
            str = this.name;
        } else if (!this.path.contains(".")) {
            return "mp3";
        } else {
            str = this.path;
        }
        return str.substring(str.lastIndexOf(".") + 1);
    }

    public File getFile() {
        return new File(this.path);
    }

    public long getId() {
        return this.mediaId;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public String getMimeType() {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Cuts at the last dot only, so "a.b.mp3" becomes "a.b"; a name with no dot comes back
     * unchanged.
     */
    public String getNameWithoutExtension() {
        if (this.name.contains(".")) {
            return this.name.substring(0, this.name.lastIndexOf("."));
        }
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Writes the current name field as the display name, so setName must be called before this.
     * Null means either success or a failure that has no user action.
     */
    public IntentSender getRenameIntentSender(Context context) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", this.name);
            context.getContentResolver().update(getUri(context), contentValues, null, null);
            return null;
        } catch (SecurityException e) {
            if (CompatUtil.isAtLeastQ() && (e instanceof RecoverableSecurityException)) {
                return ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
            }
            return null;
        }
    }

    // An id of -2 marks a file that is served through the app's own file provider
    public Uri getUri(Context context) {
        if (this.mediaId == -2) {
            return WtfFileProvider.getFileUri(context, getFile());
        }
        // Every other id, including the -1 of a new recording, is appended to the external audio
        // collection URI.
        return ContentUris.withAppendedId(CompatUtil.isAtLeastQ() ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this.mediaId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(this.mediaId, this.name, this.path, this.duration, this.size, this.lastModified);
    }

    public boolean isNew() {
        return this.mediaId == -1;
    }

    // Fills in the details from the media store; falls back to the file itself when the query fails
    public void loadMetadata(Context context) {
        long modified;
        String newName;
        if (CompatUtil.isAtLeastQ()) {
            // Looks the row up by its own URI, so this branch needs a valid mediaId, and it reads
            // the path back from the store.
            try (Cursor cursor = context.getContentResolver().query(getUri(context), new String[]{"duration", "_display_name", MediaStore.MediaColumns.DATA, "_size", MediaStore.MediaColumns.DATE_MODIFIED}, null, null, null)) {
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        int durationIndex = cursor.getColumnIndex("duration");
                        int nameIndex = cursor.getColumnIndex("_display_name");
                        int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                        int sizeIndex = cursor.getColumnIndex("_size");
                        int dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
                        String filePath = cursor.getString(dataIndex);
                        int fileDuration = cursor.getInt(durationIndex);
                        long fileSize = cursor.getLong(sizeIndex);
                        File file = new File(filePath);
                        // A stored size of zero or less is replaced by the file length when the
                        // file exists.
                        if (fileSize <= 0 && file.exists()) {
                            fileSize = file.length();
                        }
                        // When the store gives no duration, it is read from the content URI first
                        // and then from the file path.
                        if (fileDuration <= 0) {
                            fileDuration = CompatUtil.getDurationFromUri(context, getUri(context));
                            if (fileDuration <= 0) {
                                fileDuration = CompatUtil.getDurationFromPath(context, filePath);
                            }
                        }
                        // Fields change only when both duration and size are positive; otherwise,
                        // or when the cursor is null or empty, the object is left as it was and no
                        // fallback runs.
                        if (fileDuration > 0 && fileSize > 0) {
                            // The store keeps seconds, so 1500 becomes 1500000 ms. Converting
                            // through the system zone and back leaves that epoch value unchanged.
                            modified = Instant.ofEpochMilli(cursor.getLong(dateIndex) * 1000).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                            if (modified <= 0) {
                                modified = file.lastModified();
                            }
                            String displayName = cursor.getString(nameIndex);
                            if (TextUtils.isEmpty(displayName)) {
                                // With no display name, the last path segment is used:
                                // "/music/rec.mp3" gives "rec.mp3".
                                newName = filePath.substring(filePath.lastIndexOf("/") + 1);
                            } else {
                                newName = displayName;
                            }
                            setName(newName);
                            setPath(filePath);
                            setDuration(fileDuration);
                            setSize(fileSize);
                            setLastModified(modified);
                        }
                    }
                }
            } catch (Exception e) {
                // Fallback after any failure: only fields still zero or negative are filled, and
                // only from a file that exists.
                File file = getFile();
                if (this.size <= 0 && file.exists()) {
                    setSize(file.length());
                }
                if (this.duration <= 0 && file.exists()) {
                    setDuration(CompatUtil.getDurationFromPath(context, this.path));
                }
                if (this.lastModified <= 0 && file.exists()) {
                    setLastModified(file.lastModified());
                }
            }
        } else {
            // Before Q the row is found by matching its data path, and its _id is stored through
            // setId; the path itself is never changed in this branch.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_display_name", "duration", "_size", MediaStore.MediaColumns.DATE_MODIFIED}, "_data = ?", new String[]{this.path}, null)) {
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        int idIndex = cursor.getColumnIndex("_id");
                        int nameIndex = cursor.getColumnIndex("_display_name");
                        int durationIndex = cursor.getColumnIndex("duration");
                        int sizeIndex = cursor.getColumnIndex("_size");
                        int dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
                        int fileDuration = cursor.getInt(durationIndex);
                        long fileSize = cursor.getLong(sizeIndex);
                        File file = getFile();
                        if (fileSize <= 0 && file.exists()) {
                            fileSize = file.length();
                        }
                        if (fileDuration <= 0) {
                            fileDuration = CompatUtil.getDurationFromUri(context, getUri(context));
                            if (fileDuration <= 0) {
                                fileDuration = CompatUtil.getDurationFromPath(context, this.path);
                            }
                        }
                        if (fileDuration > 0 && fileSize > 0) {
                            // java.time is only used from API 26; older versions take the file's
                            // own modification time.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                modified = Instant.ofEpochMilli(cursor.getLong(dateIndex) * 1000).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                                if (modified <= 0) {
                                    modified = file.lastModified();
                                }
                            } else {
                                modified = file.lastModified();
                            }
                            String displayName = cursor.getString(nameIndex);
                            if (TextUtils.isEmpty(displayName)) {
                                displayName = this.path.substring(this.path.lastIndexOf("/") + 1);
                            }
                            setName(displayName);
                            setId(cursor.getLong(idIndex));
                            setDuration(fileDuration);
                            setSize(fileSize);
                            setLastModified(modified);
                        }
                    }
                }
            } catch (Exception e) {
                File file = getFile();
                if (this.size <= 0 && file.exists()) {
                    setSize(file.length());
                }
                if (this.duration <= 0 && file.exists()) {
                    setDuration(CompatUtil.getDurationFromPath(context, this.path));
                }
                if (this.lastModified <= 0 && file.exists()) {
                    setLastModified(file.lastModified());
                }
            }
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    @NonNull
    public String toString() {
        return "Recording{id=" + this.mediaId + ", name='" + this.name + '\'' + ", path='" + this.path + '\'' + ", duration=" + this.duration + ", size=" + this.size + ", lastModified=" + this.lastModified + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.mediaId);
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeInt(this.duration);
        parcel.writeLong(this.size);
        parcel.writeLong(this.lastModified);
    }

    /**
     * Copies each field; the two strings are shared, which is safe because String is immutable.
     */
    public Recording(Recording recording) {
        this.mediaId = recording.mediaId;
        this.name = recording.name;
        this.path = recording.path;
        this.duration = recording.duration;
        this.size = recording.size;
        this.lastModified = recording.lastModified;
    }

    public Recording(long mediaId, String name, String path, int duration, long size, long lastModified) {
        this.mediaId = mediaId;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.lastModified = lastModified;
    }
}
