/*
 * Shows a grid of images, each loaded with Glide from its item's toString(), and can end with one
 * trailing "add" cell. The add cell exists only when an AddListener is given, and delete icons
 * appear only when a DeleteListener is given. setRecycleView installs a GridLayoutManager, a
 * spacing decoration and this adapter on a RecyclerView. Tapping an image opens LookPicActivity at
 * that position with the whole list. Tapping delete reports the position and then redraws every
 * row. The adapter keeps the caller's list reference, so changes the caller makes to that list
 * appear after a redraw.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.ui.LookPicActivity;
import com.rent.zona.commponent.utils.DensityUtils;

import java.util.ArrayList;

public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_ADD = 2;

    private Context cox;

    private ArrayList<Object> list;
    private boolean firstDelete = false;
    /**
     * -1 means no custom add image; the add cell then shows its default add_image_layout.
     */
    private int resAddImage = -1;
    /**
     * -1 means no cap; any other value is the largest number of images the add cell accepts.
     */
    private int limit = -1;
    private AddListener addListener;//添加图片监听
    private PicAdapter.DeleteListener deleteListener;//删除图片监听
    private int imageLoading = R.drawable.image_loading;
    private int imageLoadFaild = R.drawable.image_load_faild;


    public interface DeleteListener {
        void deleted(int position);
    }

    public interface AddListener {
        void addPic();
    }

    public PicAdapter(Context cox, ArrayList<Object> list, int resAddImage, int limit, AddListener addListener, DeleteListener deleteListener) {
        this.cox = cox;
        this.list = list;
        this.resAddImage = resAddImage;
        this.addListener = addListener;
        this.deleteListener = deleteListener;
        this.limit = limit;
    }

    /**
     * Leaves resAddImage at -1, so the add cell uses its default layout.
     */
    public PicAdapter(Context cox, ArrayList<Object> list, int limit, AddListener addListener, DeleteListener deleteListener) {
        this.cox = cox;
        this.list = list;
        this.addListener = addListener;
        this.deleteListener = deleteListener;
        this.limit = limit;
    }

    /**
     * Passes null listeners, so there is no add cell, no delete icon and no limit.
     */
    public PicAdapter(Context cox, ArrayList<Object> list) {
        this(cox, list, -1, -1, null, null);
    }

    public void setImageLoading(int imageLoading) {
        this.imageLoading = imageLoading;
    }

    public void setImageLoadFaild(int imageLoadFaild) {
        this.imageLoadFaild = imageLoadFaild;
    }

    /**
     * column becomes the grid's span count.
     */
    public void setRecycleView(final RecyclerView picRv, int column) {
        final GridLayoutManager manager = new GridLayoutManager(cox, column);
        // Turning clipping off lets children and their decorations draw into the padding area.
        picRv.setClipToPadding(false);
        picRv.setClipChildren(false);
        picRv.setLayoutManager(manager);
        picRv.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                int count = 0;
                if (picRv.getAdapter() != null) {
                    count = picRv.getAdapter().getItemCount();
                }
                int col = manager.getSpanCount();
                int rowCount = count / col + ((count % col == 0) ? 0 : 1);
                int row = (position + 1) / col + (((position + 1) % col == 0) ? 0 : 1);
                // Every cell gets 10dp below it and 5dp on each side, converted to pixels for this
                // context, with colour 0.
                decoration.bottom = DensityUtils.dip2px(cox, 10);
                decoration.left = decoration.right = DensityUtils.dip2px(cox, 5);
                decoration.decorationColor = 0;
                return decoration;
            }
        });
        picRv.setAdapter(this);
    }

    private boolean canDelete() {
        return deleteListener != null;
    }

    @Override
    public int getItemViewType(int position) {
        // With an add listener the last position is the add cell. For example, 3 images give 4
        // items, and position 3 is TYPE_ADD.
        if (addListener != null) {
            return position == getItemCount() - 1 ? TYPE_ADD : TYPE_NORMAL;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the add layout.
        return viewType == TYPE_NORMAL ?
                new ViewHolder(LayoutInflater.from(cox).inflate(R.layout.item_common_pic, parent, false)) :
                new AddViewHolder(LayoutInflater.from(cox).inflate(R.layout.item_common_pic_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        } else {
            ((AddViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell, even for a null list. For example, a null list gives 1,
        // 5 images give 6, and without an add listener 5 images give 5.
        if(addListener != null){
            if(list != null){
                return list.size() + 1;
            }else{
                return 1;
            }
        }else{
            return list != null ? list.size() : 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Saved at bind time and read by onClick to pick the image or the entry to delete.
         */
        private int position;
        ImageView imageIv;
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.image_iv);
            deleteIv = itemView.findViewById(R.id.delete_iv);
        }

        public void bind(int position) {
            this.position = position;
            imageIv.setOnClickListener(this);
            if (canDelete()) {
                deleteIv.setVisibility(View.VISIBLE);
                deleteIv.setOnClickListener(this);
            } else {
                deleteIv.setVisibility(View.GONE);
            }
            // Null entries skip the Glide load.
            if (list.get(position) != null) {
                Glide.with(cox)
                        .load(list.get(position).toString())
                        .apply(new RequestOptions().placeholder(imageLoading)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(imageLoadFaild))
                        .into(imageIv);
            }

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.image_iv) {
                LookPicActivity.launch(cox, position, list);
            } else if (v.getId() == R.id.delete_iv) {
                deleteListener.deleted(position);
                // A full redraw rebinds every holder, which also refreshes each saved position
                // after the list shrinks.
                notifyDataSetChanged();
            }
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        ViewGroup addLayout;
        ImageView addImageIv;

        public AddViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            addLayout = itemView.findViewById(R.id.add_image_layout);
            addImageIv = itemView.findViewById(R.id.add_image);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            if (resAddImage != -1) {
                addLayout.setVisibility(View.GONE);
                addImageIv.setVisibility(View.VISIBLE);
                Glide.with(cox)
                        .load(resAddImage)
                        .apply(new RequestOptions().placeholder(imageLoading)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(imageLoadFaild))
                        .into(addImageIv);
            } else {
                addLayout.setVisibility(View.VISIBLE);
                addImageIv.setVisibility(View.GONE);
            }


        }

        @Override
        public void onClick(View v) {
            // The image count is getItemCount() - 1 here. For example, with limit 9 and 9 images
            // the toast reports the cap and addPic is not called.
            if (limit != -1 && limit == getItemCount() - 1) {
                DialogHelper.toast("最多只能添加" + limit + "图片", cox);
            } else {
                // addListener is non-null here, because an add cell is only created when it is
                // set.
                addListener.addPic();
            }

        }
    }
}
