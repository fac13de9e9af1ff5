/*
 * Shows a list of matched houses that the caller hands in, where each row opens a house detail
 * screen when tapped. launch packs a type, a house_type and the house list into the Intent, and
 * onCreate reads them back in the same step. onCreate turns the launch type into the value used
 * for price formatting and for the detail screen, then attaches the inner adapter. The adapter and
 * its row holder read mData, type and house_type straight from the activity, so those fields must
 * be set before rows are bound.
 */
package com.renratra.besthousec.activities.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.home.HouseMatchBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.MyUtils;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import java.util.ArrayList;

public class HouseMatchListActivity extends BaseActivity {

    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    /**
     * Stays 0 unless the launch type is 1 or 2; it is passed to MyUtils.priceHanding for every row
     * and to the detail screen on a tap.
     */
    int type = 0;
    ArrayList<HouseMatchBean> mData;
    int house_type;
    /**
     * The extra keys used here must match the ones onCreate reads. A null matchBeans gives an
     * empty list rather than a crash, because getItemCount treats a null list as zero rows.
     */
    public static void launch(Context context, int type, int house_type, ArrayList<HouseMatchBean> matchBeans) {
        Intent intent = new Intent(context, HouseMatchListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("house_type",house_type);
        intent.putParcelableArrayListExtra("extra_data", matchBeans);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_match_list);
        ButterKnife.bind(this);
        // A missing extra defaults to 1, which maps to 2. For example, launch type 2 gives type 3,
        // while a launch type of 5 leaves type at 0.
        int type1 = getIntent().getIntExtra("type", 1);
        // map the launch type to the price display type
        switch (type1) {
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            default:
                break;
        }
        house_type=getIntent().getIntExtra("house_type",0);
        mData = getIntent().getParcelableArrayListExtra("extra_data");
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        appTitleBar.setTitle("房源匹配");
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        // The adapter is set last because binding reads mData, type and house_type, which are all
        // assigned above.
        contentRv.setAdapter(new HouseListAdapter());
    }

    public class HouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(HouseMatchListActivity.this).inflate(R.layout.second_house_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((ViewHolder) viewHolder).bind(i);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so bind is never called with a null mData.
            return mData != null ? mData.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView picIv;
            TextView houseNameTv;
            TextView houseAddressTv;
            TextView houseLayoutTv;
            TextView houseAreaTv;
            TextView housePriceTv;
            TextView trait1Tv;
            TextView trait2Tv;
            LinearLayout traitLinear;
            int position;
            HouseMatchBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                this.picIv = itemView.findViewById(R.id.pic_iv);
                this.houseNameTv = itemView.findViewById(R.id.houseName_tv);
                this.houseAddressTv = itemView.findViewById(R.id.houseAddress_tv);
                this.houseLayoutTv = itemView.findViewById(R.id.houseLayout_tv);
                this.houseAreaTv = itemView.findViewById(R.id.houseArea_tv);
                this.housePriceTv = itemView.findViewById(R.id.housePrice_tv);
                this.trait1Tv = itemView.findViewById(R.id.trait1_tv);
                this.trait2Tv = itemView.findViewById(R.id.trait2_tv);
                this.traitLinear = itemView.findViewById(R.id.trait_linear);
            }

            @SuppressLint("SetTextI18n")
            public void bind(int pos) {
                this.position = pos;
                bean = mData.get(pos);

                Glide.with(HouseMatchListActivity.this)
                        .load(Config.imgUrl + bean.getPhoto())
                        .apply(new RequestOptions().placeholder(R.mipmap.place_logo))
                        .into(picIv);
                houseNameTv.setText(bean.getTitle());
                houseAddressTv.setText(bean.getSubtitle());
                String sizeString = bean.getLayout();
                // An empty area or the exact string "0" shows nothing; any other value gets the
                // unit added, so "85" becomes "85㎡".
                if (TextUtils.isEmpty(bean.getArea()) || bean.getArea().equals("0")) {
                    houseAreaTv.setText("");
                } else {
                    houseAreaTv.setText(bean.getArea() + "㎡");
                }
                houseLayoutTv.setText(sizeString);
                housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), type));

                //标签
                trait1Tv.setVisibility(View.GONE);
                trait2Tv.setVisibility(View.GONE);
                if (bean.getTrait() != null) {
                    // The loop allows up to three indexes but stops at the list size, and only
                    // indexes 0 and 1 are shown. For example, traits [a, b, c] show a and b, [a]
                    // shows only a, and an empty list shows neither.
                    for (int i = 0; i < 3; i++) {
                        if (i >= bean.getTrait().size()) {
                            break;
                        }
                        traitLinear.setVisibility(View.VISIBLE);
                        switch (i) {
                            case 0:
                                trait1Tv.setVisibility(View.VISIBLE);
                                trait1Tv.setText(bean.getTrait().get(i));
                                break;

                            case 1:
                                trait2Tv.setVisibility(View.VISIBLE);
                                trait2Tv.setText(bean.getTrait().get(i));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // Uses the bean from the most recent bind, along with house_type, the fixed value
                // 1, the class-name string and the mapped type.
                SecondHouseDetailActivity.launch(HouseMatchListActivity.this, bean.getId(),house_type,1,"HouseMatchListActivity",type);
            }
        }
    }
}
