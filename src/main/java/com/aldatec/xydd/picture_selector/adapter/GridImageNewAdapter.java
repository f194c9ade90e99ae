package com.aldatec.xydd.picture_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos. While fewer than selectMax are picked, a last "+" cell asks the
 * listener for another photo; each photo's "×" removes it from the list and tells the listener
 * its position. The list is the caller's own (setList keeps the same instance).
 */
public class GridImageNewAdapter extends RecyclerView.Adapter<GridImageNewAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeletePic(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GridImageNewAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imagePic.setVisibility(View.GONE);
            holder.textDelete.setVisibility(View.GONE);
            holder.textAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.textAdd.setVisibility(View.GONE);
        holder.imagePic.setVisibility(View.VISIBLE);
        holder.textDelete.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        Glide.with(mContext).load(media.getAvailablePath()).centerCrop().into(holder.imagePic);
        holder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) return;
                list.remove(index);
                notifyItemRemoved(index);
                // A full grid had no "+" cell; it comes back at the end.
                if (list.size() == selectMax - 1) notifyItemInserted(list.size());
                notifyItemRangeChanged(index, getItemCount());
                if (mOnAddPicClickListener != null) mOnAddPicClickListener.onDeletePic(index);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imagePic;
        TextView textAdd;
        TextView textDelete;

        ViewHolder(View view) {
            super(view);
            imagePic = view.findViewById(R.id.imageGridPic);
            textAdd = view.findViewById(R.id.textGridAdd);
            textDelete = view.findViewById(R.id.textGridDelete);
        }
    }
}
