/*
 * Shows a list of recording paths for the player and marks the row at currentPosition with an
 * equalizer image instead of the letter avatar. The equalizer is animated while playing is true
 * and shows its disabled image otherwise. Durations come from a cache keyed by file, with a loader
 * thread started on each miss. Clicks pass the row's path on to the listeners.
 */
package com.renberen.mp3recorder.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import butterknife.ButterKnife;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.callbacks.ItemActionListener;
import com.renberen.mp3recorder.callbacks.ItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordingsPlayerAdapter extends RecyclerView.Adapter<RecordingsPlayerAdapter.RecordViewHolder> {

    private ItemActionListener clickListener;
    private ItemLongClickListener longClickListener;
    private ArrayList<String> items = new ArrayList<>();
    HashMap<File, Integer> durationCache = new HashMap<>();
    final Context context;
    Handler handler;
    private int[] avatarColors;
    /**
     * Set by the constructor and by setCurrentPosition; a value that matches no row leaves every
     * row with its avatar.
     */
    private int currentPosition;
    private boolean playing;

    class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View item;
        FrameLayout iconContainer;
        TextView avatar;
        ImageView equalizer;
        ImageView moreIcon;
        TextView name;
        TextView duration;

        /**
         * The same holder listens on the row, the icon and the more icon; onClick picks the
         * callback by view id.
         */
        RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            item.setOnClickListener(this);
            item.setOnLongClickListener(this);
            iconContainer.setOnClickListener(this);
            iconContainer.setOnLongClickListener(this);
            moreIcon.setOnClickListener(this);
            moreIcon.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.item_icon_container:
                    // The position is read at click time, so the item matches the row even after
                    // the list has changed; a row awaiting its next layout has none and is skipped.
                    clickListener.onItemIconClick(v, getItem(getAdapterPosition()));
                    break;
                case R.id.item_more_icon:
                    clickListener.onItemMoreClick(v, getItem(getAdapterPosition()));
                    break;
                default:
                    clickListener.onItemClick(v, getItem(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Short-circuits to false, leaving the long press unconsumed, when no listener is set
            // or the row has no position.
            return longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION &&
                    longClickListener.onItemLongClick(v, getItem(getAdapterPosition()));
        }
    }

    public RecordingsPlayerAdapter(Context context, List<String> items, int position) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
        // addAll copies the paths, so later changes to the caller's list do not reach the adapter.
        this.items.addAll(items);
        currentPosition = position;
        avatarColors = context.getResources().getIntArray(R.array.avatar_colors);
    }

    public String getItem(int idx) {
        return items != null ? items.get(idx) : null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Refills the same list in place. currentPosition is kept as an index, so it then points at
     * whatever path now sits there.
     */
    public void replaceItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordViewHolder holder, int position) {
        final String item = getItem(position);
        final File recording = new File(item);
        final String recordingName = recording.getName();
        holder.name.setText(recordingName.substring(0, recordingName.lastIndexOf(".")));
        Integer cachedDuration;
        // A cache miss starts a loader thread on each bind until the file gets an entry in
        // durationCache.
        if ((cachedDuration = durationCache.get(recording)) == null)
            new Thread(new PlayerDurationLoader(this, item, recording, holder, recordingName)).start();
        else holder.duration.setText(AppUtils.formatDuration(cachedDuration) + " | " +
                recordingName.substring(recordingName.lastIndexOf(".") + 1));
        if(currentPosition == position) {
            holder.avatar.setVisibility(View.GONE);
            holder.equalizer.setVisibility(View.VISIBLE);
            if(playing) {
                // The cast that follows requires this drawable resource to be an
                // AnimationDrawable.
                holder.equalizer.setImageResource(R.drawable.music_play_now);
                ((AnimationDrawable) holder.equalizer.getDrawable()).start();
            } else holder.equalizer.setImageResource(R.drawable.music_play_now_disabled);
        } else {
            holder.equalizer.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setText(AppUtils.removeAccents(String.valueOf(recordingName.charAt(0))));
            // Choosing the colour by last-modified time modulo the palette size keeps a file's
            // colour stable across binds.
            holder.avatar.getBackground().setColorFilter(avatarColors[(int)
                    (recording.lastModified() % avatarColors.length)], PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Both setters rebind every row, so the old and the new current rows both update.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemActionListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }
}
