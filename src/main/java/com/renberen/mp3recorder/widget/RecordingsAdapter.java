/*
 * Feeds a RecyclerView from one flat list of strings, where file paths are recording rows and
 * strings without a slash are category headers. An AsyncTask lists the recordings folder named in
 * preferences, sorts the files and, for sort orders 0, 1 and 3, puts a header title before the
 * first file that yields it. Selection is a list of paths, and pendingAnimations marks positions
 * whose icon animates on the next bind. Durations come from a per-file cache, with a loader thread
 * started on each miss.
 */
package com.renberen.mp3recorder.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import butterknife.ButterKnife;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.callbacks.ItemActionListener;
import com.renberen.mp3recorder.callbacks.ItemLongClickListener;
import com.renberen.mp3recorder.callbacks.VisibilityCallback;
import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.DefaultValues;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class RecordingsAdapter extends RecyclerView.Adapter {

    private ItemActionListener clickListener;
    private ItemLongClickListener longClickListener;
    /**
     * A mixed list in display order, holding file paths for recording rows and plain strings for
     * header titles; each load replaces the whole list.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Holds the paths of selected recordings; selectAll only ever adds record rows to it.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * Keyed by adapter position: a true entry makes the next bind of that record row animate its
     * icon once, then resets the entry to false.
     */
    private SparseBooleanArray pendingAnimations = new SparseBooleanArray();
    /**
     * bindRecord starts a duration loader thread only for files without an entry here.
     */
    HashMap<File, Integer> durationCache = new HashMap<>();
    final Context context;
    Handler handler;
    private int[] avatarColors;

    /**
     * The callback is told to hide before the load and to show once the new list is in place.
     */
    class LoadRecordingsTask extends AsyncTask<Void, Void, Void> {

        private VisibilityCallback callback;
        private ArrayList<String> loaded = new ArrayList<>();

        LoadRecordingsTask(VisibilityCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Fills a new list on the background thread; the adapter takes it over and is
            // notified only in onPostExecute.
            File[] files = new File(PreferencesHelper.getString(PreferenceKeys.recordPathKey,
                    DefaultValues.defaultRecordPath))
                    .listFiles(new RecordingFileFilter(this));
            // listFiles returns null when the folder is missing or cannot be read; the task then
            // hands over an empty list.
            if (files != null) {
                final int sort = PreferencesHelper.getInt(PreferenceKeys.sortOrderKey, 0);
                Arrays.sort(files, new RecordingComparator(this, sort));
                String categoryTitle;
                for (File file : files) {
                    // Sort orders 0, 1 and 3 get header rows. For example, with sort 1 the files
                    // apple, avocado and beach become A, apple, avocado, B, beach.
                    if (sort == 0 || sort == 1 || sort == 3)
                        if (!loaded.contains((categoryTitle = getCategoryTitle(file, sort))))
                            loaded.add(categoryTitle);
                    loaded.add(file.getPath());
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) callback.onHide();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The reference is swapped on the main thread before notifyDataSetChanged, so the view
            // never reads a half-filled list.
            items = loaded;
            if (callback != null) callback.onShow();
            notifyDataSetChanged();
        }
    }

    /**
     * One holder listens on the whole row, the icon and the more icon, and onClick tells them
     * apart by view id.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View item;
        FrameLayout iconContainer;
        TextView avatar;
        ImageView avatarChecked;
        ImageView moreIcon;
        TextView name;
        TextView duration;

        RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The check image is set once here; binds only switch which of the two avatars is
            // visible.
            avatarChecked.setBackgroundResource(R.drawable.circle_bg);
            avatarChecked.setImageResource(R.drawable.ic_check);
            item.setOnClickListener(this);
            item.setOnLongClickListener(this);
            iconContainer.setOnClickListener(this);
            iconContainer.setOnLongClickListener(this);
            moreIcon.setOnClickListener(this);
            moreIcon.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION covers a row that is being removed or has not been laid out since the
            // data changed; nothing is reported then.
            if (clickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String item = getItem(getAdapterPosition());
            if (TextUtils.isEmpty(item)) return;
            switch (v.getId()) {
                case R.id.item_icon_container:
                    clickListener.onItemIconClick(v, item);
                    break;
                case R.id.item_more_icon:
                    clickListener.onItemMoreClick(v, item);
                    break;
                default:
                    clickListener.onItemClick(v, item);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed when there is no listener, no
            // position or an empty item.
            if (longClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return false;
            String item = getItem(getAdapterPosition());
            return !TextUtils.isEmpty(item) &&
                    longClickListener.onItemLongClick(v, item);
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView category;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Loading starts at once, so the list stays empty until the task finishes. reload starts an
     * AsyncTask, which has to be executed on the main thread.
     */
    public RecordingsAdapter(Context context, VisibilityCallback callback) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
        avatarColors = context.getResources().getIntArray(R.array.avatar_colors);
        reload(callback);
    }

    public String getItem(int idx) {
        return items.get(idx);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // recordings are stored as file paths, category headers as plain titles
        return getItem(position).contains("/") ? 0 : 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ?
                new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recording, parent, false)) :
                new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isRecordAt(position)) bindRecord((RecordViewHolder) holder, position);
        else bindCategory((CategoryViewHolder) holder, position);
    }

    public boolean isCategoryAt(int position) {
        return getItemViewType(position) == 1;
    }

    public boolean isRecordAt(int position) {
        return getItemViewType(position) == 0;
    }

    public void selectAll(boolean select) {
        // Marks each position whose state is about to flip: a selected row when deselecting all,
        // an unselected row when selecting all. For example, rows [A, a1 (selected), a2] with
        // select true mark 0 and 2, and the mark on header 0 has no effect because bindCategory
        // ignores it.
        for (int i = 0; i < getItemCount(); i++)
            pendingAnimations.put(i, (selectedItems.contains(getItem(i)) && !select)
                    || (!selectedItems.contains(getItem(i)) && select));
        selectedItems.clear();
        if (select) {
            for (int i = 0; i < getItemCount(); i++)
                if (isRecordAt(i)) selectedItems.add(getItem(i));
        }
        notifyDataSetChanged();
    }

    public void removeItem(String item) {
        // Scanning from the end removes the last matching entry and then stops.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            try {
                if (getItem(i).equals(item)) {
                    // a category header left without records is removed together with the item
                    if (i > 0 && ((i < getItemCount() - 1 && isCategoryAt(i + 1) && isCategoryAt(i - 1)) ||
                            (i == getItemCount() - 1 && isCategoryAt(i - 1)))) {
                        // For example, in [A, a1, B, b1], removing b1 at 3 (the last row, with a
                        // header before it) or a1 at 1 (headers on both sides) also drops that
                        // header. Removing i before i-1 keeps i-1 pointing at the header.
                        items.remove(i);
                        items.remove(i - 1);
                        notifyItemRangeRemoved(i - 1, 2);
                    } else {
                        items.remove(i);
                        notifyItemRemoved(i);
                    }
                    break;
                }
            } catch (Exception e) {
                // A failure at one index is printed, and the scan goes on with the next lower
                // index.
                e.printStackTrace();
            }
        }
    }

    public ArrayList<String> getSelectedItems() {
        // Returns the adapter's own list, so a caller's changes act on the selection itself.
        return selectedItems;
    }

    public ArrayList<String> getRecordItems() {
        ArrayList<String> records = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++)
            if (isRecordAt(i)) records.add(getItem(i));
        return records;
    }

    public String[] getRecordItemsArray() {
        ArrayList<String> recordItems = getRecordItems();
        return recordItems.toArray(new String[recordItems.size()]);
    }

    public void toggleSelection(String item) {
        int idx = indexOfItem(item);
        // An item that is not in the list is ignored. Otherwise its selection flips, and only that
        // row rebinds, with its icon animation armed.
        if (idx == -1) return;
        if (!selectedItems.contains(item)) selectedItems.add(item);
        else selectedItems.remove(item);
        pendingAnimations.put(idx, true);
        notifyItemChanged(idx);
    }

    public int indexOfItem(String item) {
        return items.indexOf(item);
    }

    public boolean hasNoRecords() {
        int itemCount = getItemCount();
        if (itemCount == 0) return true;
        for (int i = 0; i < itemCount; i++)
            if (isRecordAt(i)) return false;
        return true;
    }

    public void reload(VisibilityCallback callback) {
        new LoadRecordingsTask(callback).execute();
    }

    private void bindRecord(final RecordViewHolder holder, int position) {
        final String item = getItem(position);
        final File recording = new File(item);
        final String recordingName = recording.getName();
        // The shown name drops the text from the last dot on, so talk.mp3 shows as talk.
        holder.name.setText(recordingName.substring(0, recordingName.lastIndexOf(".")));
        Integer cachedDuration;
        // A cache miss starts a new thread on every bind of that row until the file gets an entry
        // in durationCache.
        if ((cachedDuration = durationCache.get(recording)) == null)
            new Thread(new RecordingDurationLoader(this, item, recording, holder, recordingName)).start();
        else bindDuration(holder.duration, cachedDuration, recordingName);
        if (selectedItems.contains(item)) {
            holder.avatarChecked.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
        } else {
            holder.avatarChecked.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            // The avatar letter is the first character of the file name with accents removed.
            holder.avatar.setText(AppUtils.removeAccents(String.valueOf(recordingName.charAt(0))));
            // The colour is picked by last-modified time modulo the palette size, so a file keeps
            // its colour across binds. For example, with 5 colours a time ending in 1003 gives
            // index 3.
            holder.avatar.getBackground().setColorFilter(avatarColors[(int)
                    (recording.lastModified() % avatarColors.length)], PorterDuff.Mode.SRC_ATOP);
        }
        if (pendingAnimations.get(position)) {
            holder.iconContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.grow_from_middle));
            pendingAnimations.put(position, false);
        }
    }

    final void bindDuration(TextView duration, int durationMillis, String recordingName) {
        String durationText = AppUtils.formatDuration(durationMillis);
        // Under sort 3 the headers already name the extension, so only the duration is shown.
        // Otherwise the extension follows, as in "<duration> | mp3".
        if (PreferencesHelper.getInt(PreferenceKeys.sortOrderKey, 0) == 3)
            duration.setText(durationText);
        else
            duration.setText(durationText + " | " + recordingName.substring(recordingName.lastIndexOf(".") + 1));
    }

    private void bindCategory(CategoryViewHolder holder, int position) {
        holder.category.setText(getItem(position));
        // Date headers (sort 0) use 16sp; other headers use 22sp.
        if (PreferencesHelper.getInt(PreferencesHelper.PreferenceKeys.sortOrderKey,
                0) == 0) {
            holder.category.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    16.0F);
        } else {
            holder.category.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    22.0F);
        }
    }

    /**
     * Sort 0 gives the modified date, with the year only when it differs from the current year.
     * Sort 1 gives the first letter, accents removed and upper-cased. Any other value, 3 included,
     * gives the upper-cased extension, so memo.m4a gives M4A.
     */
    public String getCategoryTitle(File file, int sort) {
        switch (sort) {
            case 0:
                long lastModified = file.lastModified();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(lastModified);
                return AppUtils.formatDate(calendar.get(Calendar.YEAR) ==
                        Calendar.getInstance().get(Calendar.YEAR) ? "dd MMMM" : "dd MMMM yyyy", lastModified);
            case 1:
                return AppUtils.removeAccents(String.valueOf(file.getName().charAt(0))).toUpperCase();
            default:
                return file.getPath()
                        .substring(file.getPath().lastIndexOf(".") + 1)
                        .toUpperCase();
        }
    }

    public void setClickListener(ItemActionListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }
}
