/*
 * Shows comments in a RecyclerView, each with an avatar, user name, time, text and a grid of
 * pictures. Long text gets a "全文"/"收起" toggle. ButterKnife injects the views into
 * NewHouseSellViewHolder. After layout, a posted check reads the ellipsis count of the text's last
 * line to decide whether the toggle appears. The holder's flag records whether the next tap
 * expands or collapses the text. Tapping a picture opens PicShowDialog at that picture.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.view.CircleImageView;
import com.renratra.besthousec.view.PicShowDialog;

import java.util.List;

/**
 * 评论列表adapter
 */

public class CommentAdapter extends BaseRecyclerViewAdapter<NewHouseDetailBean.CommentBean> {

    /**
     * Each onCreateViewHolder call overwrites this field, so it holds only the most recently
     * created holder.
     */
    private NewHouseSellViewHolder homeViewHolder;
    //文本被省略的字符数
    private int ellipsisCount;
    public CommentAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.comment_item, parent, false);
        homeViewHolder = new NewHouseSellViewHolder(root);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final NewHouseSellViewHolder baseViewHolder = (NewHouseSellViewHolder) holder;
        NewHouseDetailBean.CommentBean item = mList.get(position);
        String avatar = item.getAvatar();
        String user = item.getUser();
        String content = item.getContent();
        String time = item.getTime();
        baseViewHolder.commentUserTv.setText(user);
        baseViewHolder.commentInfoTv.setText(content+"");
        baseViewHolder.commentTimeTv.setText(time);
        // The check is posted so it runs after the TextView has been laid out; before layout,
        // getLayout() can return null. For example, text cut off after its last shown line with 20
        // characters hidden gives a count of 20. That shows "全文" and sets flag to true.
        baseViewHolder.commentAllTv.post(new Runnable() {
            @Override
            public void run() {
                //判断文本是否需要省略显示，再决定是否需要显示全文
                ellipsisCount = baseViewHolder.commentInfoTv.getLayout().getEllipsisCount(baseViewHolder.commentInfoTv.getLineCount() - 1);
                ellipsisCount = baseViewHolder.commentInfoTv.getLayout().getEllipsisCount(baseViewHolder.commentInfoTv.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    baseViewHolder.commentAllTv.setText("全文");
                    baseViewHolder.commentAllTv.setVisibility(View.VISIBLE);
                    // A true flag means the next tap on the toggle expands the text.
                    baseViewHolder.flag = true;
                } else {
                    baseViewHolder.commentAllTv.setVisibility(View.GONE);
                    baseViewHolder.flag = false;
                }
            }
        });
        // With null or no images the picture grid is cleared.
        final List<String> images = item.getImages();
        if (images !=null&&images.size()!=0){
            // The pictures use a three-column grid, and each bind creates a new CommentPicAdapter
            // for them.
            baseViewHolder.commentPicRv.setLayoutManager(new GridLayoutManager(mContext,3));
            //给recyview设置adapter
            final CommentPicAdapter adapter = new CommentPicAdapter(mContext);
            adapter.setList(images);
            baseViewHolder.commentPicRv.setAdapter(adapter);
            //点击事件，查看大图
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view,int pos) {
                    // The dialog gets the comment's whole picture list and the tapped index, so it
                    // opens on that picture.
                    final PicShowDialog picShowDialog = new PicShowDialog(mContext,images,pos);
                    picShowDialog.show();
                }
            });
        } else {
            baseViewHolder.commentPicRv.setAdapter(null);
        }
        //用Glide加载头像
        GlideImageLaoder laoder = new GlideImageLaoder();
        // The avatar path is relative and gets Config.imgUrl prepended, like the other images.
        laoder.displayImage(mContext,Config.imgUrl+avatar,baseViewHolder.commentPhotoCv);

        // The click listener is set again on each bind, so it always works on the holder bound
        // most recently.
        baseViewHolder.commentAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseViewHolder.flag) {
                    //展开完整文本
                    baseViewHolder.commentInfoTv.setMaxHeight(mContext.getResources().getDisplayMetrics().heightPixels);
                    baseViewHolder.commentAllTv.setText("收起");
                    baseViewHolder.commentAllTv.setVisibility(View.VISIBLE);
                    // Inverting the flag makes the next tap take the other branch.
                    baseViewHolder.flag = baseViewHolder.flag ? false : true;
                } else {
                    //收起为三行
                    baseViewHolder.commentInfoTv.setMaxLines(3);
                    baseViewHolder.commentAllTv.setText("全文");
                    baseViewHolder.commentAllTv.setVisibility(View.VISIBLE);
                    baseViewHolder.flag = baseViewHolder.flag ? false : true;
                }
            }
        });

    }

    class NewHouseSellViewHolder extends BaseViewHolder {
        //评论
        @BindView(R.id.comment_photo_cv)
        CircleImageView commentPhotoCv;
        @BindView(R.id.comment_user_tv)
        TextView commentUserTv;
        @BindView(R.id.comment_time_tv)
        TextView commentTimeTv;
        @BindView(R.id.comment_info_tv)
        TextView commentInfoTv;
        @BindView(R.id.comment_all_tv)
        TextView commentAllTv;
        @BindView(R.id.comment_pic_rv)
        RecyclerView commentPicRv;
        /**
         * One flag per holder; each bind's posted check sets it again, so recycled rows do not
         * keep the old state.
         */
        boolean flag = false;


        public NewHouseSellViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. They are null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
