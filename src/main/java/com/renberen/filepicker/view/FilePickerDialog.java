/*
 * A dialog that browses the file system one folder at a time, inside the minDir subtree. onCreate
 * picks the start folder and wires up the list and buttons. browse reloads the entries for a
 * folder, and the adapter prepends a parent-folder row whenever hasParentRow allows it, which
 * shifts positions by one. Taps go through onEntryClicked, which browses into a folder or up a
 * level, or, for files in FILE_SELECT mode, calls select. select closes the dialog and hands one
 * absolute path to the listener.
 */
package com.renberen.filepicker.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dialogs.filepicker.listeners.FileSelectionListener;
import app.dialogs.filepicker.model.FilePickerProperties;
import app.res.Drawable;
import app.res.Id;
import app.res.Layout;
import app.res.StringRes;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Browses folders from startDir, never above minDir. In DIR_SELECT mode the select button returns
 * the folder shown; in FILE_SELECT mode tapping a file returns it.
 */
public class FilePickerDialog extends AppCompatDialog {

    private final FilePickerProperties properties;
    private FileSelectionListener selectionListener;
    private File currentDir;
    /**
     * The listed folders, then files, of currentDir, without the parent row; every browse call
     * rebuilds it.
     */
    private final List<File> entries = new ArrayList<>();
    private EntryAdapter adapter;
    private TextView dirPathView;
    private TextView titleView;
    private CharSequence title;

    public FilePickerDialog(Context context, FilePickerProperties properties) {
        super(context);
        this.properties = properties;
    }

    public void setSelectionListener(FileSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Shown at the top of the picker's own layout.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.dialog_file_picker);
        titleView = findViewById(Id.title);
        titleView.setText(title);
        File start = properties.startDir;
        // A start folder that does not exist yet opens at its nearest existing parent.
        while (start != null && !start.isDirectory()) {
            start = start.getParentFile();
        }
        // A start folder that cannot be found by walking up, or that lies outside minDir, is
        // replaced by minDir. Browsing therefore begins inside the allowed tree.
        if (start == null || !isInside(start)) {
            start = properties.minDir;
        }
        currentDir = start;
        dirPathView = findViewById(Id.tv_dir_path);
        ListView listView = findViewById(Id.file_list);
        adapter = new EntryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EntryClickListener());
        View selectButton = findViewById(Id.btn_select);
        // The select button returns the folder shown, so it appears only in DIR_SELECT mode. In
        // FILE_SELECT mode, tapping a file is the only way to pick.
        selectButton.setVisibility(properties.type == FilePickerProperties.DIR_SELECT ? View.VISIBLE : View.GONE);
        selectButton.setOnClickListener(new SelectClickListener());
        findViewById(Id.btn_cancel).setOnClickListener(new CancelClickListener());

        browse(start);
    }

    private boolean isInside(File dir) {
        String min = properties.minDir.getAbsolutePath();
        String path = dir.getAbsolutePath();
        // Compares path prefixes with a separator added. With minDir /sdcard, the folder /sdcard2
        // is not inside while /sdcard/Music is. A minDir already ending in the separator is used
        // as it is.
        return path.equals(min) || path.startsWith(min.endsWith(File.separator) ? min : min + File.separator);
    }

    private boolean isListed(File file) {
        // Folders are listed whatever the filter, so the user can always browse into them.
        if (file.isDirectory()) {
            return true;
        }
        if (properties.filter == FilePickerProperties.SHOW_DIRS) {
            return false;
        }
        if (properties.extensions == null || properties.extensions.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.US);
        for (String extension : properties.extensions) {
            // Matched without case and with the dot, so extension mp3 lists Song.MP3 but not a
            // file named mymp3.
            if (name.endsWith("." + extension.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    void browse(File dir) {
        currentDir = dir;
        dirPathView.setText(dir.getAbsolutePath());
        entries.clear();
        // listFiles returns null for a folder that cannot be read, which leaves the list empty
        // rather than failing.
        File[] files = dir.listFiles();
        if (files != null) {
            List<File> dirs = new ArrayList<>();
            List<File> others = new ArrayList<>();
            for (File file : files) {
                if (isListed(file)) {
                    (file.isDirectory() ? dirs : others).add(file);
                }
            }
            File[] sortedDirs = dirs.toArray(new File[0]);
            File[] sortedOthers = others.toArray(new File[0]);
            // Each group is sorted by File's natural order, so folders come first and files
            // follow, each group in path order.
            Arrays.sort(sortedDirs);
            Arrays.sort(sortedOthers);
            entries.addAll(Arrays.asList(sortedDirs));
            entries.addAll(Arrays.asList(sortedOthers));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The first row leads to the parent folder, except at minDir.
     */
    boolean hasParentRow() {
        // There is no parent row at minDir, so browsing never goes above it. There is none at the
        // file system root either, which has no parent.
        return !currentDir.getAbsolutePath().equals(properties.minDir.getAbsolutePath())
                && currentDir.getParentFile() != null;
    }

    void onEntryClicked(int position) {
        // Position 0 is the parent row when that row is shown. Every other position maps to
        // entries through the adapter, which subtracts that row.
        if (hasParentRow() && position == 0) {
            browse(currentDir.getParentFile());
            return;
        }
        File file = (File) adapter.getItem(position);
        // Folders are entered. A file is returned only in FILE_SELECT mode; otherwise the tap is
        // ignored.
        if (file.isDirectory()) {
            browse(file);
        } else if (properties.type == FilePickerProperties.FILE_SELECT) {
            select(file);
        }
    }

    void select(File file) {
        // Dismisses before reporting, so the listener gets one path, in a one-element array, after
        // the dialog is gone.
        dismiss();
        if (selectionListener != null) {
            selectionListener.onFilesSelected(new String[]{file.getAbsolutePath()});
        }
    }

    private class EntryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return entries.size() + (hasParentRow() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (hasParentRow()) {
                return position == 0 ? currentDir.getParentFile() : entries.get(position - 1);
            }
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused row has every field set again below, so no text or icon from an earlier row
            // remains.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(Layout.item_file_picker, parent, false);
            ImageView icon = view.findViewById(Id.image_type);
            TextView name = view.findViewById(Id.fname);
            TextView type = view.findViewById(Id.ftype);
            if (hasParentRow() && position == 0) {
                icon.setImageResource(Drawable.ic_directory_parent);
                name.setText(StringRes.label_parent_directory);
                type.setText(currentDir.getParentFile().getAbsolutePath());
            } else {
                File file = (File) getItem(position);
                icon.setImageResource(file.isDirectory() ? Drawable.ic_type_folder : Drawable.ic_type_file);
                name.setText(file.getName());
                type.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                        .format(new Date(file.lastModified())));
            }
            return view;
        }
    }

    private class EntryClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onEntryClicked(position);
        }
    }

    private class SelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            select(currentDir);
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            cancel();
        }
    }
}
