/*
 * Shows a paged, pull-to-refresh list of records from the browseRecords service with type 3, and
 * opens a detail screen when a row is tapped. The base RefreshRecycleViewFragment drives paging.
 * refresh asks for page zero, and loadMore turns the page index into an offset. The returned list
 * goes to onLoadSuccess, while errors go to onLoadFailed and a toast. The fragment registers
 * itself with MyTracksActivity.MyTracksImp so the activity can call clear, and every resume starts
 * a new load. The inner adapter's holder fills one row per InfoBean.
 */
package com.renratra.besthousec.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.activities.mine.MyTracksActivity;
import com.renratra.besthousec.activities.mine.MyTracksInterFace3;
import com.renratra.besthousec.bean.mine.MyTracksBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewFragment;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class FragmentTracksZf extends RefreshRecycleViewFragment<MyTracksBean.InfoBean> implements MyTracksInterFace3{
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, because the base class creates the view that the four
        // @BindView fields are found in.
        unbinder = ButterKnife.bind(this, view);

        // Registers this fragment as the activity's MyTracksInterFace3 callback each time its view
        // is created.
        MyTracksActivity.MyTracksImp.setMyTracksInterFace3(this);
        return view;
    }
    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context activity) {
        return new AttentionAdapter();
    }

    @Override
    protected void refresh(int pageSize) {

        // A refresh is page zero, so the request offset is 0.
        loadMore(0, pageSize);



    }
    @Override
    protected void loadMore(int pageIndex, int pageSize) {

        // Arguments are user id, type 3, device id, page size and offset. The offset is
        // pageIndex*pageSize, so page 2 with size 10 starts at row 20.
        sendRequest(CommonServiceFactory
                .getInstance()
                .commonService()
                .browseRecords(Config.user_id,3,Config.szImei,pageSize,pageIndex*pageSize), r->{

            MyTracksBean bean=  r.data;
            PageListDto<MyTracksBean.InfoBean> listDto=obtainPageListDto();

            // When info is null, the page DTO is passed on without its dataList being set here.
            if(bean.getInfo()!=null){

                // The cast needs getInfo to return an ArrayList at run time; any other List type
                // throws ClassCastException.
                listDto.dataList = (ArrayList<MyTracksBean.InfoBean>) bean.getInfo();


            }
            onLoadSuccess(listDto);



        }, e->{
            // Failure reaches the base fragment before any toast is shown.
            onLoadFailed(e);

            // A message containing "TaskException" shows the exception's description instead; any
            // other message is shown as is.
            if(e.getMessage()!=null&&e.getMessage().contains("TaskException")){
                getActivityHelper().toast(((TaskException)e).getDesc(),getContext());

            }else {
                getActivityHelper().toast(e.getMessage(),getContext());

            }

        });

    }
    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(getActivity());

    }
    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {

        // Every item gets a bottom offset of 1 with decoration colour 0, whatever its position.
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {

                ColorDecoration colorDecoration = new ColorDecoration();
                colorDecoration.bottom = 1;
                colorDecoration.decorationColor = 0;
                return colorDecoration;
            }
        };

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fragment's bound view fields after the base class has torn down the view.
        unbinder.unbind();
    }

    @Override
    public void clear() {

        // Called by the activity through MyTracksInterFace3; reloads the first page with a page
        // size of ten.
        refresh(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen reloads the list.
        triggerRefresh(true,true);

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }


    public class AttentionAdapter extends PullToRefreshRecycleAdapter<MyTracksBean.InfoBean>{
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder h = (ViewHolder) holder;
            h.bind(position);
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false, so the row gets layout params from the RecyclerView, which
            // attaches the row itself.
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.second_house_item,parent,false));
        }


        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.houseLayout_tv)
            TextView houseLayoutTv;
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;

            @BindView(R.id.trait1_tv)
            TextView trait1_tv;

            @BindView(R.id.trait2_tv)
            TextView trait2_tv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            /**
             * Record the last bound item, so onClick opens the listing the row currently shows.
             */
            int position;
            MyTracksBean.InfoBean bean;
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The whole row is the click target.
                itemView.setOnClickListener(this);

            }

            public void bind(int position) {
                this.position=position;
                bean=getItem(position);
                GlideImageLaoder laoder=new GlideImageLaoder();
                // The image URL is Config.imgUrl with the photo path appended.
                laoder.displayImage(getContext(), Config.imgUrl+bean.getPhoto(),picIv);
                // Concatenating with "" turns a null title into the text "null" rather than
                // passing null to setText.
                houseNameTv.setText(bean.getTitle()+"");
                houseLayoutTv.setText(bean.getLayout()+"");
                houseAddressTv.setText(bean.getAddress()+"");
                // The area gets a ㎡ suffix only when it is non-empty and not "0". For example "85"
                // becomes "85㎡", and "0" or "" leave the view blank.
                if(!TextUtils.isEmpty(bean.getArea())&&!bean.getArea().equals("0"))
                    houseAreaTv.setText(bean.getArea()+"㎡");
                else houseAreaTv.setText("");
                // The price text comes from MyUtils.priceHanding, called with argument 3.
                housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(),3));



                String trait=bean.getTrait();
                // Both trait views are hidden first because holders are reused. Without this, a
                // row with no traits would keep the previous row's tags.
                trait1_tv.setVisibility(View.GONE);
                trait2_tv.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(trait)){
                    traitLinear.setVisibility(View.VISIBLE);
                    // Only the first two comma-separated traits are shown, so "a,b,c" shows "a"
                    // and "b". split drops trailing empty strings, so "a," gives one element and
                    // ",," gives none, which shows no tag.
                    if(trait.contains(",")){
                        String[] traitArray=  trait.split(",");
                        if(traitArray.length>1){
                            trait1_tv.setText(traitArray[0]+"");
                            trait1_tv.setVisibility(View.VISIBLE);
                            trait2_tv.setText(traitArray[1]+"");
                            trait2_tv.setVisibility(View.VISIBLE);
                        }else if(traitArray.length==1){
                            trait1_tv.setText(traitArray[0]);
                            trait1_tv.setVisibility(View.VISIBLE);
                        }

                    }else {
                        trait1_tv.setText(trait);
                        trait1_tv.setVisibility(View.VISIBLE);

                    }
                }

            }


            @Override
            public void onClick(View v) {

                // Opens the detail screen with this row's bean id and the fixed arguments 0, 1,
                // "FragmentTracksZf" and 3.
                SecondHouseDetailActivity.launch(getContext(),bean.getId(),0,1,"FragmentTracksZf",3);

            }


        }

    }

}
