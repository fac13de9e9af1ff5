/*
 * Shows the user reviews for one house, fetched from the review list service using the house id
 * from the launching intent and the current user id. onCreate reads the intent extras in initViews
 * before getInfo sends the request, and onResume calls getInfo again, so on first start the list
 * is requested from both and again on every return to the screen. A non-empty response builds a
 * new adapter that binds each review's text, avatar, image grid and like icon, and tapping the
 * like icon posts a like. Tapping a row opens the second-level comment screen, and the bottom
 * button opens the review form; both send the user to the login screen instead when
 * Config.loginStatus is not "true".
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.adapter.CommentPicAdapter;
import com.renratra.besthousec.adapter.HousingReviewAdapter;
import com.renratra.besthousec.bean.home.ReviewListInfo;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.base.BaseRecycleAdapter;
import com.rent.zona.commponent.base.BaseViewHolder;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends BaseActivity {

    @BindView(R.id.comment_detail_rv)
    RecyclerView commentDetailRv;
    private int houseId;
    private int type;
    private ArrayList<ReviewListInfo> data;
    private HousingReviewAdapter homeFragmentAdapter;

    /**
     * The extras "id" and "type" are read back in initViews with -1 as the default; type is only
     * passed on to ReviewHouseActivity.
     */
    public static void launch(Context context,int id,int type){
        Intent intent=new Intent(context, CommentDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);

        initViews();
        getInfo();

    }

    private void initViews() {
        AppTitleBar appTitleBar=(AppTitleBar)findViewById(R.id.titlebar);
        appTitleBar.setTitle("用户点评");
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        // If the extras are missing, houseId and type stay -1, and that -1 is sent as the house id
        // in the review request.
        houseId=getIntent().getIntExtra("id",-1);
        type=getIntent().getIntExtra("type",-1);
    }

    private void getInfo(){

        // The success callback replaces data with the response list; a null or empty list leaves
        // the adapter and the rows already shown untouched.
        sendRequest(CommonServiceFactory.getInstance().commonService().reviewList(houseId, Config.user_id), response -> {
            data=(ArrayList<ReviewListInfo>)response.data;
            if(data!=null&&data.size()!=0){
                setAapter(data);
            }
        },error -> {
            // Errors that are a TaskException show its description; others show the raw message.
            if(error instanceof TaskException){
                ActivityUIHelper.toast(((TaskException) error).getDesc(), CommentDetailActivity.this);
            }else{
                ActivityUIHelper.toast(error.getMessage(), CommentDetailActivity.this);
            }
        });

    }
    /**
     * Each call builds a new layout manager and adapter rather than updating the old ones, so
     * every refetch in onResume replaces the whole list.
     */
    private void setAapter(ArrayList<ReviewListInfo> data){

        commentDetailRv.setLayoutManager(new LinearLayoutManager(this));
        homeFragmentAdapter = new HousingReviewAdapter(this,R.layout.item_housing_review,data) {
            @Override
            protected void convert(BaseViewHolder holder, Object object, int position) {
                final ReviewListInfo item=(ReviewListInfo)object;
                holder.setText(R.id.user_tv,item.getUser());
                holder.setGlideImageView(R.id.avatar, Config.imgUrl+item.getAvatar());
                holder.setText(R.id.content_tv,item.getContent());
                holder.setText(R.id.time_tv,item.getTime());
                holder.setText(R.id.houseCommentCount_tv,""+item.getCommentNumber());
                holder.setText(R.id.likesNumber_tv,""+item.getLikesNumber());
                LinearLayout images_ll=(LinearLayout)holder.getView().findViewById(R.id.images_ll);
                ImageView images01=(ImageView)holder.getView().findViewById(R.id.images01);
                ImageView images02=(ImageView)holder.getView().findViewById(R.id.images02);
                ImageView images03=(ImageView)holder.getView().findViewById(R.id.images03);
                RecyclerView comment_pic_rv=(RecyclerView)holder.getView().findViewById(R.id.comment_pic_rv);
                List<String> images=item.getImages();
                if(images!=null&&images.size()!=0){
                    // The picture grid has three columns, so for example five images fill two
                    // rows.
                    comment_pic_rv.setLayoutManager(new GridLayoutManager(CommentDetailActivity.this,3));
                    CommentPicAdapter commentPicAdapter=new CommentPicAdapter(CommentDetailActivity.this);
                    commentPicAdapter.setList(images);
                    comment_pic_rv.setAdapter(commentPicAdapter);
                }
                // isGive is one field of the adapter, overwritten on every bind. Only 1 (red icon)
                // and 0 (plain icon) set the drawable; any other value leaves whatever drawable
                // the view already had.
                isGive=item.getGive();

                ImageView give=(ImageView)holder.getView().findViewById(R.id.give);
                if(isGive==1){
                    give.setImageDrawable(getResources().getDrawable(R.drawable.ic_dianzan_red));
                }
                if(isGive==0){
                    give.setImageDrawable(getResources().getDrawable(R.drawable.dianzan));
                }
                give.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the icon turns red and the count shows the bound item's
                        // likesNumber plus one, so 7 becomes 8. The item itself is not changed, so
                        // a rebind shows the value from the last fetch.
                        sendRequest(CommonServiceFactory.getInstance().commonService().twoLevelLikes(Config.user_id, item.getId()), response -> {
                            give.setImageDrawable(getResources().getDrawable(R.drawable.ic_dianzan_red));
                            holder.setText(R.id.likesNumber_tv,""+(item.getLikesNumber()+1));
                        },error -> {
                            if(error instanceof TaskException){
                                ActivityUIHelper.toast(((TaskException) error).getDesc(), CommentDetailActivity.this);
                            }else{
                                ActivityUIHelper.toast(error.getMessage(), CommentDetailActivity.this);
                            }
                        });
                    }
                });
            }

            private int isGive;
        };
        commentDetailRv.setAdapter(homeFragmentAdapter);
        homeFragmentAdapter.setOnItemClickListner(new BaseRecycleAdapter.OnItemClickListner() {
            // reviewListInfo lives in the listener and persists across clicks. When data is null
            // or empty it is not reassigned, so the previous value, or null, is what goes into the
            // bundle.
            private ReviewListInfo reviewListInfo;

            @Override
            public void onItemClickListner(View view, int position) {

                // Login is checked by comparing the string to "true"; any other value opens the
                // password login screen.
                if(Config.loginStatus.equals("true")){
                    if(data!=null&&data.size()!=0) {
                        reviewListInfo=data.get(position);
                    }
                    Intent intent=new Intent(CommentDetailActivity.this, TwoLevelCommentActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("data",reviewListInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    UserPwdLoginActivity.launch(CommentDetailActivity.this);
                }
            }
        });
    }

    /**
     * This uses the same login gate as the row click, and the houseId and type from the launching
     * intent go on to the review form.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        if(Config.loginStatus.equals("true")){
            ReviewHouseActivity.launch(this,houseId,type);
        }else{
            UserPwdLoginActivity.launch(CommentDetailActivity.this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The new request is asynchronous, so notifyDataSetChanged first redraws the current
        // adapter with its old list, and the new adapter replaces it only when a non-empty
        // response arrives.
        getInfo();
        if(homeFragmentAdapter!=null){
            //将缓存数据都标记为过期
            homeFragmentAdapter.notifyDataSetChanged();
        }
    }
}
