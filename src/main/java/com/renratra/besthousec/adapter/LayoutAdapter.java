/*
 * Lists the floor plans of a new house, one row each, with picture, name, area, description, price
 * and label. Tapping a row's picture opens a full-screen dialog that loads the full image on a
 * background thread. A long press there offers to save the image to the gallery once storage
 * permission is granted. All rows share one dialog, one image view and one bitmap. The currentLoad
 * token makes sure that only the latest tap's download reaches them.
 */
package com.renratra.besthousec.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MPermissionUtils;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.SaveDialog;
import com.rent.zona.commponent.helper.DialogHelper;

public class LayoutAdapter extends BaseRecyclerViewAdapter<NewHouseDetailBean.HouseLayoutBean> {

    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    private NewHouseSellViewHolder homeViewHolder;

    /**
     * The image view, the dialog and the bitmap are shared by all rows; the bitmap holds the image
     * of the plan currently open, once its download has finished.
     */
    private ImageView mImageView;
    private Dialog dialog;
    private Bitmap bitmap;
    /**
     * Identifies the download started by the latest tap. A finished download is used only if this
     * still refers to its own token, compared by identity, and it is cleared when the dialog is
     * closed by a tap.
     */
    private Object currentLoad;

    public LayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item, viewGroup, false);
        // Each new holder also rebuilds the shared image view and dialog, so every row's tap uses
        // whichever pair was built last.
        homeViewHolder = new NewHouseSellViewHolder(view);
        //点击图片弹出长按保存的Dialog;
        initImageviewDialog();
        return homeViewHolder;
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        final NewHouseSellViewHolder homeCollectionViewHolder = (NewHouseSellViewHolder) baseViewHolder;
        NewHouseDetailBean.HouseLayoutBean item = mList.get(position);
        final String homeImageUrl = item.getImage();
        String houseName = item.getTile();
        String houseArea = item.getArea();
        String houseType = item.getRemake();
        String housePrice = item.getPrice();
        String houseIsSell = item.getLabel();

        homeCollectionViewHolder.houseName.setText(houseName);
        homeCollectionViewHolder.houseArea.setText("" + houseArea);
        homeCollectionViewHolder.houseType.setText(houseType);
        // The price must not be null here, since equals is called on it. Only the exact texts "0"
        // and "0.00" show the pending-price text. For example, "0.0" would still be shown as a
        // number.
        if (!housePrice.equals("0") && !housePrice.equals("0.00")) {
            homeCollectionViewHolder.housePrice.setText("" + housePrice);
        } else {
            homeCollectionViewHolder.housePrice.setText("价格待定");
        }
        homeCollectionViewHolder.houseSell.setText(houseIsSell);
        GlideImageLaoder laoder = new GlideImageLaoder();
        laoder.displayImage(mContext, Config.imgUrl + homeImageUrl, homeCollectionViewHolder.houseImageView);

        // All the setup happens on each tap: start the download, fill and size the dialog, attach
        // the close and save handlers, and then show it.
        homeCollectionViewHolder.houseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh token is stored and the old bitmap is cleared before the thread starts.
                // This way a long press during loading does nothing. For example, if row A is
                // tapped and closed and then row B is tapped, A's late result no longer matches
                // currentLoad and is dropped.
                final Object load = new Object();
                currentLoad = load;
                bitmap = null;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The fetch runs on the new thread so that the UI thread is not blocked
                        // while the image arrives.
                        final Bitmap loaded = MyUtils.returnBitmap(Config.imgUrl + homeImageUrl);
                        // mContext must be an Activity to post back to the UI thread, otherwise
                        // this cast throws on the worker thread.
                        Activity activity = (Activity) mContext;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The token is checked on the UI thread, where the close handler
                                // also writes it, so the check and the writes of bitmap and the
                                // image cannot interleave.
                                if (currentLoad == load) {
                                    bitmap = loaded;
                                    mImageView.setImageBitmap(loaded);
                                }
                            }
                        });
                    }
                }).start();
                // The shared image view becomes the dialog's content on a black background.
                // Passing -1 to setLayout is MATCH_PARENT for both sizes, which makes the window
                // full-screen.
                dialog.setContentView(mImageView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));
                dialog.getWindow().setLayout(-1, -1);
                // A tap closes the dialog and clears the token, so a download still running is
                // discarded. It also empties the image so the next opening does not show the old
                // picture first.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        currentLoad = null;
                        mImageView.setImageBitmap(null);
                    }
                });
                mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Until the current download has finished there is nothing to save. The
                        // press is still reported as handled.
                        if (bitmap == null) {
                            return true;
                        }
                        final SaveDialog saveDialog = new SaveDialog(mContext);
                        saveDialog.getWindow().setGravity(Gravity.BOTTOM);
                        saveDialog.show();
                        saveDialog.setCanceledOnTouchOutside(true);
                        saveDialog.setSaveClickLister(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Activity activity = (Activity) mContext;
                                //申请读写存储权限；
                                MPermissionUtils.requestPermissionsResult(activity, 1, new String[]{Manifest.permission
                                        .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                                    // Saves whatever the shared bitmap holds when permission is
                                    // granted, and names the file after the current time in
                                    // milliseconds.
                                    @Override
                                    public void onPermissionGranted() {
                                        boolean flag;
                                        flag = MyUtils.saveImageToGallery(mContext, bitmap, "" + System.currentTimeMillis());
                                        if (flag) {
                                            DialogHelper.toast("保存成功！", mContext);
                                        } else {
                                            DialogHelper.toast("保存失败，请检查是否开启权限！", mContext);
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        MPermissionUtils.showTipsDialog(mContext);
                                    }
                                });
                                // The choice sheet is closed right after the permission request is
                                // made, whether or not permission is then granted.
                                saveDialog.dismiss();
                            }
                        });
                        saveDialog.setCancelClickLister(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveDialog.dismiss();
                            }
                        });
                        return true;
                    }
                });
                // The dialog is shown last, after its content, size and handlers are in place.
                dialog.show();
            }
        });

    }

    /**
     * Creates a new image view and dialog each time it is called and replaces the shared ones. Any
     * dialog built earlier is no longer referenced from here.
     */
    private void initImageviewDialog() {
        mImageView = new ImageView(mContext);
        dialog = new Dialog(mContext, R.style.ImageDialog);
        // The view asks only for its image's own size inside the full-screen window.
        mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }


    /**
     * 户型样式
     */
    class NewHouseSellViewHolder extends BaseViewHolder {
        private ImageView houseImageView;
        private TextView houseName;
        private TextView houseArea;
        private TextView houseType;
        private TextView housePrice;
        private TextView houseSell;

        /**
         * This holder looks up its views by id directly instead of using ButterKnife, and it keeps
         * them private to this adapter.
         */
        public NewHouseSellViewHolder(View itemView) {
            super(itemView);
            houseImageView = (ImageView) itemView.findViewById(R.id.house_imageView);
            houseName = (TextView) itemView.findViewById(R.id.house_name);
            houseArea = (TextView) itemView.findViewById(R.id.house_area);
            houseType = (TextView) itemView.findViewById(R.id.house_type);
            housePrice = (TextView) itemView.findViewById(R.id.house_price);
            houseSell = (TextView) itemView.findViewById(R.id.house_sell);

        }
    }

}
