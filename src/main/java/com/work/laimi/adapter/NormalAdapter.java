/*
 * Shows ShareBean rows, each a checkbox and an image, in a plain RecyclerView.Adapter that creates
 * its own holders. Binding ticks the box from the bean's "Y" flag and loads the image as a Bitmap.
 * When the load lands and the holder still shows that row, the bitmap and that holder's checkbox
 * are stored at the row's index in two parallel lists, which callers read through the getters.
 * Rows whose image has not arrived yet leave null at their index.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.work.laimi.R;
import com.work.laimi.bean.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class NormalAdapter extends RecyclerView.Adapter {
    private List<ShareBean> shares;
    private Context context;
    /**
     * Indexed by adapter position and filled only as image loads complete, so its size can be
     * smaller than the item count.
     */
    private List<Bitmap> bitmaps=new ArrayList<>();
    private List<CheckBox> checkBoxes=new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // cast to my ViewHolder
        VH holder = (VH) viewHolder;
         bindShare(holder,position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup,viewType);
    }
    public NormalAdapter(Context context,List<ShareBean> shares){

        this.shares=shares;
        this.context=context;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    /**
     * bindShare writes into whichever lists are current, so a replacement list must be mutable.
     * Its length must also match the checkbox list, because padding is driven by this list's size
     * alone.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public List<CheckBox> getCheckBoxes() {
        return checkBoxes;
    }

    public void setCheckBoxes(List<CheckBox> checkBoxes) {
        this.checkBoxes = checkBoxes;
    }

    public static class VH extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView image;
        public VH(View itemView) {
            super(itemView);
            checkBox =  itemView.findViewById(R.id.checks);
            image=itemView.findViewById(R.id.img);
        }
    }
    public void bindShare(final VH holder,final int position) {
        // Only the exact string "Y" checks the box; anything else, null included, clears it, which
        // also resets a recycled holder.
        holder.checkBox.setChecked("Y".equals(shares.get(position).getIscheck()));
        // A SimpleTarget receives the decoded Bitmap in a callback instead of Glide writing
        // straight into the ImageView, so the bitmap can also be kept.
        com.bumptech.glide.Glide.with(context).load(shares.get(position).getImgUrl()).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                // the holder shows another row by now
                if (holder.getLayoutPosition() != position) {
                    return;
                }
                holder.image.setImageBitmap(bitmap);
                // Pads both lists with nulls until the index exists. With size 2 and position 4,
                // indexes 2, 3 and 4 are added, then index 4 is overwritten.
                while (bitmaps.size() <= position) {
                    bitmaps.add(null);
                    checkBoxes.add(null);
                }
                bitmaps.set(position, bitmap);
                checkBoxes.set(position, holder.checkBox);

            }
        });

    }
    @Override
    public int getItemCount() {
        return shares.size();
    }
    /**
     * Inflating with attachToRoot false lets the parent supply layout params while RecyclerView
     * attaches the view itself.
     */
    public VH inflateHolder(ViewGroup parent,int viewType){
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_share, parent, false);
        return new VH(v);
    }
}
