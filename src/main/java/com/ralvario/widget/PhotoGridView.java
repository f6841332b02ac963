/*
 * Shows a list of picture paths in a four-column grid and lets the user add, remove and preview
 * them. The datas list is the single store that the adapter, getResult, notifyDataSetChanged and
 * getDatas all read and change. When isClick is true the adapter adds one extra add cell after the
 * pictures. That cell opens the chooser made by create(), and the chooser's camera or gallery tap
 * is passed on to the OnClickiListener. The host then hands the picker result to getResult, which
 * adds the paths and redraws the grid. Until create() is called, tapping the add cell does
 * nothing.
 */
package com.ralvario.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of attached pictures (local paths or uploaded URLs), four to a row. While clickable each
 * picture has a delete mark and a last "add" cell opens the ImageChooseDialog of the host given
 * to create(); the host hands the picker's result to getResult. A tap on a picture previews it.
 */
public class PhotoGridView extends RecyclerView {

    /**
     * getResult ignores any result whose request code is neither of these two, so the picker must
     * be started with one of them for its pictures to appear.
     */
    static final int REQUEST_CAMERA = 10020;
    static final int REQUEST_GALLERY = 10021;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Holds only paths, in grid order; getDatas hands out this same instance, so changes made
     * through it show on the next refresh.
     */
    private final ArrayList<String> datas = new ArrayList<>();
    /**
     * Controls both the extra add cell and the delete marks, so changing it needs a full refresh,
     * as setIsClick does.
     */
    private boolean isClick = true;
    private ImageChooseDialog chooseDialog;
    private OnClickiListener clickListener;
    private PhotoAdapter adapter;

    public PhotoGridView(Context context) {
        this(context, null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        adapter = new PhotoAdapter();
        setAdapter(adapter);
    }

    /**
     * The screen whose picker the add cell opens, and which receives the picker's result.
     */
    public void create(BaseActivity activity) {
        // Each call builds a new chooser and registers the relay again, so calling create again
        // replaces the earlier host.
        chooseDialog = new ImageChooseDialog(activity);
        listenChooser();
    }

    public void create(BaseFragment fragment) {
        chooseDialog = new ImageChooseDialog(fragment);
        listenChooser();
    }

    /**
     * clickListener is read when the tap happens, not when the relay is registered, so
     * setOnClickiListener may be called before or after create.
     */
    private void listenChooser() {
        chooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onCameraClick() {
                if (clickListener != null) {
                    clickListener.onCameraClick();
                }
            }

            @Override
            public void onGallaryClick() {
                if (clickListener != null) {
                    clickListener.onGallaryClick();
                }
            }
        });
    }

    /**
     * Adds the pictures picked with the camera or gallery request of the chooser.
     */
    public void getResult(int requestCode, Intent data) {
        // Results for other request codes that arrive at the same host pass through untouched.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        List<LocalMedia> result = PictureSelectorUtils.getResult(data);
        if (result == null) {
            return;
        }
        // Paths are appended after the existing ones in the picker's order, with no check for
        // duplicates, so picking the same file twice shows it twice.
        for (LocalMedia media : result) {
            datas.add(media.getPath());
        }
        // Refreshes the whole grid because both the item count and the position of the add cell
        // change.
        adapter.notifyDataSetChanged();
    }

    /**
     * The pictures shown; the list itself, so callers may clear it.
     */
    public ArrayList<String> getDatas() {
        return datas;
    }

    /**
     * Shows these pictures instead; null shows none.
     */
    public void notifyDataSetChanged(ArrayList<String> list) {
        // Copies the caller's elements, so later changes to that caller list do not reach the
        // grid.
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * false makes the grid read-only: no add cell, no delete marks.
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
        adapter.notifyDataSetChanged();
    }

    public void setOnClickiListener(OnClickiListener listener) {
        clickListener = listener;
    }

    private class PhotoAdapter extends Adapter<PhotoHolder> {

        @Override
        public int getItemCount() {
            // For example, three pictures while clickable give four cells, with positions 0 to 2
            // as pictures and 3 as the add cell; when read-only they give three cells.
            return datas.size() + (isClick ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Any position at or past datas.size() is the add cell, which exists only when isClick
            // is true.
            return position < datas.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(final PhotoHolder holder, int position) {
            // Holders are recycled, so this branch sets its own click listener and hides the
            // delete mark; otherwise a holder that last showed a picture would keep that picture's
            // behaviour.
            if (getItemViewType(position) == TYPE_ADD) {
                holder.img.setImageResource(R.drawable.photo_add);
                holder.delete.setVisibility(GONE);
                holder.img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseDialog != null) {
                            chooseDialog.show();
                        }
                    }
                });
                return;
            }
            // Final so the preview listener below keeps this cell's path.
            final String path = datas.get(position);
            GlideUtils.downloadImage(getContext(), path, holder.img);
            holder.img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PreviewDialog(getContext()).setImgUrl(path).show();
                }
            });
            holder.delete.setVisibility(isClick ? VISIBLE : GONE);
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than the bound position, because
                    // earlier deletions shift the cells. NO_POSITION means the holder is no longer
                    // laid out.
                    int pos = holder.getAdapterPosition();
                    if (pos != NO_POSITION && pos < datas.size()) {
                        datas.remove(pos);
                        // Calls the adapter's own no-argument refresh, not the grid's list-taking
                        // notifyDataSetChanged.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private static class PhotoHolder extends ViewHolder {
        ImageView img;
        View delete;

        PhotoHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public interface OnClickiListener {
        void onCameraClick();

        void onGallaryClick();
    }
}
