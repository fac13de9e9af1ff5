/*
 * Shows a list of search results for the title and type given to launch. onCreate reads the
 * extras, creates both adapters and calls requestData. A type of 1 sends a searchXf request shown
 * by the XF adapter, and a type of 2 or 3 sends a searchEsf request shown by the ESF adapter. The
 * list gets an adapter only when a response arrives, and errors appear as a toast. Tapping a row
 * opens the new-house or second-house detail screen.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.SearchDetailEsfAdapter;
import com.renratra.besthousec.adapter.SearchDetailXfAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.home.SearchListEzf;
import com.renratra.besthousec.bean.home.SearchListXf;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SearchDetailActivity extends BaseActivity {

  private String title;
  /**
   * Holds the "type" extra. It picks the search call and the adapter, and it is passed on to the
   * second-house detail screen.
   */
  private int typeInt;
  /**
   * Not used for the search itself. It is only passed on to SecondHouseDetailActivity when an ESF
   * row is tapped.
   */
  private int rentingType;
  private int id;
  private SearchDetailXfAdapter adapter;
  private SearchDetailEsfAdapter ezfAdapter;
  /**
   * Sent as the paging offset with both searches, starting at 0.
   */
  private int offset;

  @BindView(R.id.content_rv)
  EmptyRecyclerView contentRv;
  @BindView(R.id.empty)
  CommonEmptyView empty;
  @BindView(R.id.content_root)
  FrameLayout contentRoot;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  /**
   * The third argument is stored under "type" and the fourth under "rentingType". onCreate reads
   * them back by those keys, so swapping the two arguments changes which search runs.
   */
  public static void launch(Context context, String title, int xinFangs, int type1, int id) {
    Intent intent = new Intent(context, SearchDetailActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("rentingType", type1);
    intent.putExtra("type", xinFangs);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_detail);
    // Must come after setContentView, because the @BindView fields are looked up in the inflated
    // layout.
    ButterKnife.bind(this);
    Intent intent = getIntent();
    title = intent.getStringExtra("title");
    // A missing extra defaults to 0. Type 0 matches no case in requestData, so no request is sent
    // and the list stays without an adapter.
    typeInt = intent.getIntExtra("type", 0);
    rentingType = intent.getIntExtra("rentingType",0);
    id = intent.getIntExtra("id", 0);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new SearchDetailXfAdapter(this);
    ezfAdapter = new SearchDetailEsfAdapter(this);
    // requestData reads title, typeInt, offset and both adapters, so it must run after they are
    // set.
    requestData();
    initOnClick();

  }

  private void initOnClick() {
    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Every row opens the detail of its own house.
        NewHouseDetailActivity.launch(SearchDetailActivity.this, adapter.getList().get(position).getId());
      }
    });

    // For example, a row with houseType 1 is passed on as 2, and houseType 2 as 3.
    ezfAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // the row's houseType is 1 sale, 2 rent; houseSort 2 sale, 3 rent
        SecondHouseDetailActivity.launch(SearchDetailActivity.this, ezfAdapter.getList().get(position).getId(),typeInt,rentingType,"SearchDetailActivity",ezfAdapter.getList().get(position).getHouseType() + 1);
      }
    });
  }

  public void requestData(){
    // Only 1, 2 and 3 are handled; any other value does nothing.
    switch (typeInt) {
      case 1:
        // The XF search always sends 1 as its second argument. The ESF search sends typeInt there
        // instead.
        sendRequest(CommonServiceFactory.getInstance().commonService().searchXf(title, 1, 10, offset),
            response -> {
              // The response data is cast without a check, so it must be a list of SearchListXf.
              ArrayList<SearchListXf> searchListXf = (ArrayList<SearchListXf>) response.data;
              adapter.setList(searchListXf);
              adapter.notifyDataSetChanged();
              // The adapter is attached only now, after its list is filled, so the first results
              // appear together with the adapter.
              contentRv.setAdapter(adapter);
            }, throwable -> {
              // Only an error whose message contains "TaskException" is cast, and its description
              // is shown. Any other error shows its raw message, which may be null.
              if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                TaskException exception = (TaskException) throwable;
                getActivityHelper().toast(exception.getDesc(),SearchDetailActivity.this);
              } else {
                getActivityHelper().toast(throwable.getMessage(),SearchDetailActivity.this);
              }
            });
        break;
      case 2:
      // Types 2 and 3 share one call, and typeInt tells the server which of the two is meant.
      case 3:
        sendRequest(CommonServiceFactory.getInstance().commonService().searchEsf(title, typeInt, 10, offset),
            response -> {
              ArrayList<SearchListEzf> searchListEzf = (ArrayList<SearchListEzf>) response.data;
              ezfAdapter.setList(searchListEzf);
              ezfAdapter.notifyDataSetChanged();
              // The ESF adapter replaces any adapter already attached. Only one result set is
              // shown at a time.
              contentRv.setAdapter(ezfAdapter);
            }, throwable -> {
              if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                TaskException exception = (TaskException) throwable;
                getActivityHelper().toast(exception.getDesc(),SearchDetailActivity.this);
              } else {
                getActivityHelper().toast(throwable.getMessage(),SearchDetailActivity.this);
              }
            });
        break;
    }
  }

}
