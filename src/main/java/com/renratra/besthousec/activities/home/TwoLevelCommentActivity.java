/*
 * Shows one review passed in through the Intent, lets the user like or unlike it, lists its
 * second-level replies and posts new replies to it. onCreate binds the views, then initViews reads
 * the review, setData fills the header and wires the like button, and getInfo fetches the replies,
 * which setListAdapter puts into the list. onResume and a successful ReleaseInfo call getInfo
 * again, so the reply list is refetched each time. isGive and mId are shared by the like callback,
 * the reply fetch and the reply post. dispatchTouchEvent hides the soft keyboard when a press
 * lands outside the focused EditText.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.CommentPicAdapter;
import com.renratra.besthousec.adapter.TwoLevelCommentAdapter;
import com.renratra.besthousec.bean.home.ReviewListInfo;
import com.renratra.besthousec.bean.home.TwoLevelCommentInfo;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.CircleImageView;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.base.BaseRecycleAdapter;
import com.rent.zona.commponent.base.BaseViewHolder;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelCommentActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.give)
    ImageView give;
    @BindView(R.id.huifu_tv)
    TextView huifuTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.comment_pic_rv)
    RecyclerView commentPicRv;
    @BindView(R.id.likesNumber_tv)
    TextView likesNumberTv;
    @BindView(R.id.newPwd_editText)
    EditText newPwdEditText;
    @BindView(R.id.wancheng_ok)
    TextView wanchengOk;
    @BindView(R.id.avatar02)
    CircleImageView avatar02;

    /**
     * Like state of the shown review: 1 means liked (red icon) and 0 means not liked. It is set
     * from the Intent data and flipped only by a successful like request.
     */
    int isGive;
    /**
     * Id of the shown review, used to fetch, post and open replies. It stays 0 when no review was
     * passed in.
     */
    private int mId;
    ReviewListInfo mReviewListInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twolevel_comment);
        // Binding must happen before initViews, because setData and the click handlers use the
        // bound views.
        ButterKnife.bind(this);
        initViews();

    }

    /**
     * Returns true only when v is an EditText and the press falls outside its on-window bounds.
     * The comparisons are strict, so a press exactly on an edge counts as outside. For example,
     * with a box at left 40, top 1000, width 600 and height 100, the bounds are x 40..640 and y
     * 1000..1100. A press at (300, 500) returns true and a press at (300, 1050) returns false. A
     * null or non-EditText focus returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = false;
        //(父类)获取当前界面的焦点view
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            b =  super.dispatchTouchEvent(ev);
        } else {
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                b = true;
            } else {
                b = onTouchEvent(ev);
            }
        }
        return b;
    }
    private void initViews() {
        // The review comes in as a Parcelable extra under the key "data".
        mReviewListInfo = getIntent().getParcelableExtra("data");
        AppTitleBar titleBar = (AppTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("评论详情");
        titleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                TwoLevelCommentActivity.this.finish();
                return false;
            }
        });
        // Without a review only a toast is shown, the header stays empty and mId keeps its default
        // of 0.
        if (mReviewListInfo != null){
            setData();
            mId = mReviewListInfo.getId();
            getInfo(mId);
        }else {
            C.showToastShort(getApplicationContext(),"mReviewListInfo为空");
        }

    }

    private void setData() {
        isGive = mReviewListInfo.getGive();
        // Only the values 1 and 0 set an icon. Any other value leaves the icon from the layout.
        if (isGive == 1){
            give.setImageDrawable(getResources().getDrawable(R.drawable.ic_dianzan_red));
        }
        if (isGive == 0){
            give.setImageDrawable(getResources().getDrawable(R.drawable.dianzan));
        }

        userTv.setText(mReviewListInfo.getUser());
        timeTv.setText(mReviewListInfo.getTime());
        contentTv.setText(mReviewListInfo.getContent());
        // The count is shown as plain digits, because the like callback parses this text back to
        // an int.
        likesNumberTv.setText(""+mReviewListInfo.getLikesNumber());

        Glide.with(this).
                load(Config.imgUrl + mReviewListInfo.getAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.place_logo))
                .into(avatar);
//        点赞
        give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like request sends the current user id and the review id. The server result
                // decides nothing here beyond success or failure.
                sendRequest(CommonServiceFactory.getInstance().commonService()
                                .twoLevelLikes(
                            Config.user_id,
                            mReviewListInfo.getId()
                        ),
                        r -> {
                            // The like state and icon flip only after the server call succeeds.
                            // A like raises the shown count by one and an unlike lowers it by
                            // one, e.g. 5 shows 6.
                            if (isGive == 1) {
                                isGive = 0;
                                give.setImageDrawable(getResources().getDrawable(R.drawable.dianzan));
                                likesNumberTv.setText(""+(Integer.parseInt(likesNumberTv.getText().toString())-1));
                            }
                            else if (isGive == 0){
                                isGive = 1;
                                give.setImageDrawable(getResources().getDrawable(R.drawable.ic_dianzan_red));
                                likesNumberTv.setText(""+(Integer.parseInt(likesNumberTv.getText().toString())+1));
                            }

                        },
                        e -> {
                            // The cast to TaskException is made only when the error is a
                            // TaskException. Other errors show their raw message.
                            if (e instanceof TaskException){
                                ActivityUIHelper.toast(((TaskException) e).getDesc(), TwoLevelCommentActivity.this);
                            }else {
                                ActivityUIHelper.toast(e.getMessage(), TwoLevelCommentActivity.this);
                            }

                        });

            }
        });



        // Images fill a three-column grid. A null or empty list leaves the grid without an
        // adapter.
        List<String> list = mReviewListInfo.getImages();
        if (list != null && list.size() != 0 ){

            commentPicRv.setLayoutManager(new GridLayoutManager(this,3));
            CommentPicAdapter CommentPicAdapter = new CommentPicAdapter(this);
            CommentPicAdapter.setList(list);
            commentPicRv.setAdapter(CommentPicAdapter);

        }
    }

    /**
     * Fetches the replies of the review with this id. On success with n replies, the header reads
     * 全部回复(共n条), e.g. 4 replies give 全部回复(共4条), and the list is rebuilt. An empty result leaves
     * the header and any earlier list as they were.
     */
    private void getInfo(int id) {
        sendRequest(CommonServiceFactory.getInstance().commonService().getTwoLevelComment(
                id
        ),
        r -> {
            ArrayList<TwoLevelCommentInfo> list = r.data;
            if (list.size() != 0){
                huifuTv.setText("全部回复(共"+list.size()+"条)");
                setListAdapter(list);
            }

        },
        e -> {
            if (e instanceof TaskException){
                ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
            }else {
                ActivityUIHelper.toast(e.getMessage(), this);
            }

        });
    }

    /**
     * Each call builds a new layout manager and a new adapter, so a refetch replaces the whole
     * list rather than appending to it.
     */
    private void setListAdapter(ArrayList<TwoLevelCommentInfo> list) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TwoLevelCommentAdapter homeTwoLevelCommentAdapter = new TwoLevelCommentAdapter(this, R.layout.item_towlevel, list) {
            @Override
            protected void convert(BaseViewHolder holder, Object item, int position) {
                // Items arrive as Object and are cast to TwoLevelCommentInfo, the element type of
                // the list given to the adapter.
                TwoLevelCommentInfo list = (TwoLevelCommentInfo) item;
                holder.setText(R.id.user_tv,list.getUser());
                holder.setGlideImageView(R.id.avatar, Config.imgUrl+list.getAvatar());
                holder.setText(R.id.content_tv,list.getContent());
                holder.setText(R.id.time_tv,list.getTime());

            }


        };
        mRecyclerView.setAdapter(homeTwoLevelCommentAdapter);
        // Nested scrolling is turned off on the reply list.
        mRecyclerView.setNestedScrollingEnabled(false);
        homeTwoLevelCommentAdapter.notifyDataSetChanged();
        homeTwoLevelCommentAdapter.setOnItemClickListner(new BaseRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View item, int pos) {
            }
        });



    }

    /**
     * Posts the reply text for the user against the review id. On success the box is cleared, its
     * hint is reset and the replies are fetched again so the new reply shows.
     */
    private void ReleaseInfo(int id,String editText) {
        sendRequest(CommonServiceFactory.getInstance().commonService().twoLevelComment(
              Config.user_id,
             editText,
              id
        ),
                r -> {
                    C.showToastShort(getApplicationContext(),"评论成功");
                    newPwdEditText.setText("");
                    newPwdEditText.setHint("说点什么吧~");
                    getInfo(mId);
                },
                e -> {
                    if (e instanceof TaskException){
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    }else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }

        } );
    }

    @OnClick({R.id.newPwd_editText, R.id.wancheng_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.newPwd_editText:
                // A tap on the input box opens ReviewHouseActivity2 for this review id.
                ReviewHouseActivity2.launch(this,mId);
                break;
            case R.id.wancheng_ok:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the empty-content toast instead of being posted.
                String editText = newPwdEditText.getText().toString().trim();
                if (!editText.equals("")){
                    ReleaseInfo(mId,editText);
                }else {
                    C.showToastShort(getApplicationContext(),"评论内容不能为空");
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and on every return to this screen, for example back from
        // ReviewHouseActivity2, so the replies are fetched again each time.
        getInfo(mId);
        super.onResume();
    }
}
