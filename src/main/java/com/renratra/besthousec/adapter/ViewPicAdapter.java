/*
 * Shows a grid of pictures with an optional trailing add cell and optional per-picture delete
 * buttons. Glide loads each entry of list from its toString() value. Tapping a picture opens
 * LookPicActivity at that index. Tapping delete reports the index to DeleteListener. Tapping the
 * add cell calls AddListener unless the limit is reached. The adapter never changes list itself,
 * so the grid only changes after the caller updates the list and notifies the adapter.
 * setRecycleView attaches the adapter to a RecyclerView with a grid layout and spacing.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.ui.LookPicActivity;
import com.rent.zona.commponent.utils.DensityUtils;

import java.util.ArrayList;

public class ViewPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_ADD = 2;

    private Context cox;

    private ArrayList<Object> list;
    /**
     * Drawable resource shown in the add cell; -1 leaves the cell to the limit-based layout in
     * AddViewHolder.bind.
     */
    private int resAddImage = -1;
    private AddListener addListener;
    private DeleteListener deleteListener;

    //最大添加图片数量
    private int limit = -1;
    private int imageLoading = R.drawable.image_loading;
    private int imageLoadFaild = R.drawable.image_load_faild;

    /**
     * Set by whichever AddViewHolder was created last and null until one exists (never without
     * addListener). Delete clicks change its visibility.
     */
    ViewGroup addLayout;

    public ViewPicAdapter(Context cox, ArrayList<Object> list, int resAddImage, int limit, AddListener addListener, DeleteListener deleteListener) {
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
    public ViewPicAdapter(Context cox, ArrayList<Object> list, int limit, AddListener addListener, DeleteListener deleteListener) {
        this.cox = cox;
        this.list = list;
        this.addListener = addListener;
        this.deleteListener = deleteListener;
        this.limit = limit;
    }

    /**
     * With no listeners there is no add cell, no delete button and no limit (-1).
     */
    public ViewPicAdapter(Context cox, ArrayList<Object> list) {
        this(cox, list, -1, -1, null, null);
    }

    public void setImageLoading(int imageLoading) {
        this.imageLoading = imageLoading;
    }

    public void setImageLoadFaild(int imageLoadFaild) {
        this.imageLoadFaild = imageLoadFaild;
    }

    /**
     * Sets a GridLayoutManager with column spans and gives every cell a 10dp bottom offset and 5dp
     * side offsets with decoration color 0. The adapter is attached last.
     */
    public void setRecycleView(RecyclerView picRv,int column){
        GridLayoutManager manager = new GridLayoutManager(cox, column);
        picRv.setClipToPadding(false);
        picRv.setClipChildren(false);
        picRv.setLayoutManager(manager);
        picRv.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration=new ColorDecoration();

                //每个格子都设底部和左右间距
                int lastCount = 0;
                if(picRv.getAdapter() != null){
                    lastCount = picRv.getAdapter().getItemCount();
                }

                int spanCount = manager.getSpanCount();
                lastCount = lastCount / spanCount + (lastCount % spanCount == 0 ? 0 : 1);
                int currentCount = ((position + 1) / spanCount + ((position + 1) % spanCount == 0 ? 0 : 1));
                decoration.bottom= DensityUtils.dip2px(cox,10);
                decoration.left=decoration.right= DensityUtils.dip2px(cox,5);
                decoration.decorationColor=0;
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
        // The add cell exists only when an AddListener is set, and it always takes the last
        // position; for example, 3 pictures give 4 items, and position 3 is TYPE_ADD.
        return addListener != null && position == getItemCount() - 1 ? TYPE_ADD : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_NORMAL ? new ViewHolder(LayoutInflater.from(cox).inflate(R.layout.item_common_pic, parent, false))
                : new AddViewHolder(LayoutInflater.from(cox).inflate(R.layout.item_common_pic_add, parent, false));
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
        // One extra slot is added for the add cell; a null list counts as empty.
        if (addListener != null) return list != null ? list.size() + 1 : 1;
        else return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageIv;
        ImageView deleteIv;

        /**
         * Index captured at bind time and used by the clicks; it is not refreshed until the holder
         * is bound again.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.image_iv);
            deleteIv = (ImageView) itemView.findViewById(R.id.delete_iv);
        }

        public void bind(int position) {
            this.position = position;
            imageIv.setOnClickListener(this);

            // The delete button gets its listener only when a DeleteListener exists, so the delete
            // branch in onClick can rely on one being set.
            if (canDelete()) {
                deleteIv.setVisibility(View.VISIBLE);
                deleteIv.setOnClickListener(this);
            } else {
                deleteIv.setVisibility(View.GONE);
            }

            // Null entries load nothing. Other entries go to Glide as strings, with center crop,
            // the configured placeholder and error drawables, and full disk caching.
            if (list.get(position) != null) {
                Glide.with(cox).load(list.get(position).toString()).apply(new RequestOptions().placeholder(imageLoading).centerCrop().
                        diskCacheStrategy(DiskCacheStrategy.ALL).error(imageLoadFaild)).into(imageIv);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.image_iv) {
                LookPicActivity.launch(cox, position,list);
            } else if (v.getId() == R.id.delete_iv) {
                // After the delete is reported, the add layout is shown again because a slot is
                // now free; this reaches only the last created add cell.
                deleteListener.deleted(position);
                if (addLayout != null) {
                    addLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View itemView;
        ImageView addImageIv;

        public AddViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Publishes this cell's add layout to the adapter, so delete clicks in picture cells
            // can reveal it.
            addLayout = (ViewGroup) itemView.findViewById(R.id.add_image_layout);
            addImageIv = (ImageView) itemView.findViewById(R.id.add_image);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);

            // A custom add image hides the default layout and shows the image, fitted to center.
            if (resAddImage != -1) {
                addLayout.setVisibility(View.GONE);
                addImageIv.setVisibility(View.VISIBLE);
                Glide.with(cox).load(resAddImage).apply(new RequestOptions().placeholder(imageLoading).fitCenter().
                        diskCacheStrategy(DiskCacheStrategy.ALL).error(imageLoadFaild)).into(addImageIv);
            } else {
                //未达到limit
                if (limit > 1) {
                    addLayout.setVisibility(View.GONE);
                } else {//达到limit
                    addLayout.setVisibility(View.VISIBLE);
                    addImageIv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // getItemCount() - 1 equals the picture count, so adding is refused only when that
            // count equals limit. For example, limit 9 with 9 pictures gives 10 items and shows
            // the toast, while limit -1 never blocks.
            if (limit == -1 || limit != getItemCount() - 1) {//未达到limit，继续添加
                addListener.addPic();
            } else {//达到limit，提示达最多
                Toast.makeText(cox, "最多只能添加" + limit + "图片", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Called when the add cell is tapped and the limit allows another picture.
     */
    public interface AddListener {
        void addPic();
    }

    /**
     * Receives the adapter position of the picture whose delete button was tapped.
     */
    public interface DeleteListener {
        void deleted(int position);
    }
}
