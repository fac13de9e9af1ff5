/*
 * A house search screen with two modes, chosen by the "tag" extra. With "fragmentSearch" it hides
 * the search bar and shows the result list passed in the launch intent under a title bar.
 * Otherwise it queries as the user types, when the keyboard search key is pressed, or when the
 * spinner changes among three kinds. requestData sends the query for the current typeInt: kind 1
 * fills the Xf list and adapter, kinds 2 and 3 share the Ezf list and adapter. The fields typeInt,
 * search and pageIndex are shared by the listeners, requestData and the paging callbacks, so each
 * listener sets them before it calls requestData.
 */
package com.renratra.besthousec.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.SearchEzfListAdapter;
import com.renratra.besthousec.adapter.SearchXfListAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.home.SearchListEzf;
import com.renratra.besthousec.bean.home.SearchListXf;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SmartRefreshLayout pull-to-refresh and load-more callbacks, which drive paging
 * through requestData.
 */
public class SearchActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.home_search_textview)
    EditText homeSearchTextview;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_spinner)
    Spinner searchSpinner;
    @BindView(R.id.search_srl)
    SmartRefreshLayout searchSrl;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.search_linear)
    LinearLayout searchLinear;
    @BindView(R.id.common_empty)
    CommonEmptyView commonEmpty;
    @BindView(R.id.search_list_rv)
    RecyclerView searchListRv;


    //查询的内容
    private String search;
    // 户型
    private String houseModel = "";
    //价格
    private String priceMin = "";    //最低价格
    private String priceMax = "";      //最高价格
    // 装修
    private int renovation;
    // 出租类型
    private int rentingType;

    //性别
    private String gender = "";
    //房型
    private int houseType;
    //开盘时间
    private int time;
    //1查询新房2查询二手房3查询租房
    private int typeInt = 1;

    /**
     * Page size sent to the server; the request offset is pageIndex times this value.
     */
    private int pageSize = 20;  //每页显示20条

    //请求是否成功
    boolean isSeccess = false;

    //分页加载
    private int pageIndex;
    /**
     * Zero-based page most recently requested; any new query, refresh or spinner change resets it
     * to 0.
     */
    private int count;
    /**
     * Size of the last batch received, or of the list passed in at launch; onLoadMore uses it to
     * decide whether another page may exist.
     */
    private String tag;
    /**
     * Spinner labels in position order; onItemSelected maps position 0, 1 and 2 to typeInt 1, 2
     * and 3 by matching these strings.
     */
    private List<String> sortedFN;

    //新房 二手房 租房适配器
    private SearchXfListAdapter xfListAdapter;
    private SearchEzfListAdapter ezfListAdapter;
    // 新房 二手房 租房数据源
    private ArrayList<SearchListXf> listXf = new ArrayList<>();
    private ArrayList<SearchListEzf> listEzfs = new ArrayList<>();


    //软键盘事件
    private long startTime;
    /**
     * Set to the time the keyboard search key was pressed, to measure how long ago the text last
     * changed.
     */
    private long entTime;
    /**
     * Created in initOnClick and used to post and cancel the delayed search that runs after typing
     * stops.
     */
    private Handler handler;


    /**
     * @param activity     Acitivity对象
     * @param tag          标识符（区分哪个fragment跳转过来的）
     * @param searchValue  查询的内容
     * @param type         查询的房屋的类型    1查询新房  2查询二手房 3查询租房
     * @param listXf       新房查询的结果
     * @param listEzfs     租房 二手房查询的结果
     */
    public static void launch(Activity activity, String tag, String searchValue, int type, ArrayList<SearchListXf> listXf,ArrayList<SearchListEzf> listEzfs) {
        // The extras written here use the same keys that onCreate reads back; the lists must be
        // parcelable ArrayLists.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("type", type);
        intent.putExtra("searchValue",searchValue);
        intent.putParcelableArrayListExtra("xfList", listXf);
        intent.putParcelableArrayListExtra("ezfList", listEzfs);
        activity.startActivity(intent);
    }

    /**
     * Passes only the tag, so onCreate reads type as 0 and leaves the spinner at its default first
     * entry.
     */
    public static void launch(Context context,String tag){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // Pushes the custom search bar down by the status bar height so it is not drawn under the
        // status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchLinear.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        searchLinear.setLayoutParams(params);

        sortedFN = new ArrayList<>();
        sortedFN.add("新房楼盘");
        sortedFN.add("二手房源");
        sortedFN.add("租赁房源");

        // The layout draws the closed spinner; setDropDownViewResource gives the layout for each
        // row in the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_textview, sortedFN);
        adapter.setDropDownViewResource(R.layout.item);
        searchSpinner.setAdapter(adapter);

        // Both adapters are built up front so their click listeners can be set in initOnClick
        // before either is attached to the list.
        searchListRv.setLayoutManager(new LinearLayoutManager(this));
        xfListAdapter = new SearchXfListAdapter(this);
        ezfListAdapter = new SearchEzfListAdapter(this);

        searchSrl.setOnLoadMoreListener(this);
        searchSrl.setOnRefreshListener(this);

        // Must run after the adapters are created, because it sets their item click listeners.
        initOnClick();

        //接收参数
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The default 0 means no kind was passed; any value from 1 to 3 maps to spinner position
        // typeInt - 1.
        typeInt = extras.getInt("type", 0);
        // The spinner reports its first selection when laid out: it starts on the kind passed.
        if (typeInt > 0) {
            searchSpinner.setSelection(typeInt - 1);
        }

        search = extras.getString("searchValue");
        tag = extras.getString("tag");

        // The result-display mode: there is no query box, only a title bar whose back action
        // closes the screen.
        if (!TextUtils.isEmpty(tag) && tag.equals("fragmentSearch")) {
            searchLinear.setVisibility(View.GONE);
            appTitleBar.setVisibility(View.VISIBLE);
            appTitleBar.setBackListener(() -> {
                // Returning false here is what the title bar's back listener expects after the
                // activity has been finished.
                finish();
                return false;
            });
            // Copies the filters that went with the earlier search into fields, so that later
            // refresh and load-more requests repeat the same query. Any string key that is absent
            // reads back as null.
            switch (typeInt) {
                case 1://新房
                    houseModel = extras.getString("layout");
                    priceMin = extras.getString("minPrice");
                    priceMax = extras.getString("maxPrice");
                    houseType = extras.getInt("houseType", 0);
                    time = extras.getInt("openTimeInt", 0);
                    listXf= extras.getParcelableArrayList("xfList");
                    xfListAdapter.setList(extras.getParcelableArrayList("xfList"));
                    searchListRv.setAdapter(xfListAdapter);
                    xfListAdapter.notifyDataSetChanged();
                    // Seeding count with the size of the passed list lets load-more continue
                    // paging: with 20 items, count/pageSize is 1 and another page is requested.
                    count=extras.getParcelableArrayList("xfList").size();
                    break;

                case 2://二手房
                    houseModel = extras.getString("layout");
                    priceMin = extras.getString("minPrice");
                    priceMax = extras.getString("maxPrice");
                    houseType = extras.getInt("houseType", 0);
                    renovation = extras.getInt("renovatInt", 0);
                    listEzfs= extras.getParcelableArrayList("ezfList");
                    ezfListAdapter.setList(extras.getParcelableArrayList("ezfList"));
                    searchListRv.setAdapter(ezfListAdapter);
                    ezfListAdapter.notifyDataSetChanged();
                    count=extras.getParcelableArrayList("ezfList").size();
                    break;
                case 3://租房
                    houseModel = extras.getString("layout");
                    priceMin = extras.getString("minPrice");
                    priceMax = extras.getString("maxPrice");
                    gender = extras.getString("gender");
                    houseType = extras.getInt("houseType", 0);
                    renovation = extras.getInt("renovatInt", 0);
                    rentingType = extras.getInt("rentingType", 0);
                    listEzfs= extras.getParcelableArrayList("ezfList");
                    ezfListAdapter.setList(extras.getParcelableArrayList("ezfList"));
                    searchListRv.setAdapter(ezfListAdapter);
                    ezfListAdapter.notifyDataSetChanged();
                    count=extras.getParcelableArrayList("ezfList").size();
                    break;
            }

            // The title is the search text when there is one; otherwise it falls back to the name
            // of the chosen kind.
            if (!TextUtils.isEmpty(search)) {
                appTitleBar.setTitle(search);

            } else {
                switch (typeInt) {
                    case 1:
                        appTitleBar.setTitle("新房");
                        break;
                    case 2:
                        appTitleBar.setTitle("二手房");
                        break;
                    case 3:
                        appTitleBar.setTitle("租房");
                        break;
                }
            }

        }
    }

    private void initOnClick() {
        //三种房源的切换
        searchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every branch resets paging, so switching kind always starts again from the first
                // page.
                switch (sortedFN.get(position)) {
                    case "新房楼盘":
                        typeInt = 1;
                        pageIndex = 0;
                        break;

                    case "二手房源":
                        typeInt = 2;
                        pageIndex = 0;
                        break;

                    case "租赁房源":
                        typeInt = 3;
                        pageIndex = 0;
                        break;
                }
                //重新开始搜索
                if ("fragmentSearch".equals(tag)) {
                    return;
                }
                // Takes the trimmed text from the box instead of the search field, so a spinner
                // change never runs an empty query.
                search = homeSearchTextview.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    requestData(pageSize, pageIndex);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //软键盘按下搜索按钮
        homeSearchTextview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored. Returning false leaves the default handling of
                // the key in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = homeSearchTextview.getText().toString().trim();
                    if (TextUtils.isEmpty(search) ) {
                        ActivityUIHelper.toast("请输入搜索的内容", SearchActivity.this);
                    } else {
                        //延迟发送
                        entTime = System.currentTimeMillis();
                        // Searches only when more than 800 ms have passed since the last edit;
                        // within that window the delayed search posted by the text watcher has not
                        // yet run and will do the query.
                        if (entTime - startTime > 800) {
                            pageIndex = 0;
                            requestData(pageSize, pageIndex);
                        }
                    }
                }
                return false;
            }
        });


        //停止输入800ms后搜索
        handler = new Handler();
        // Runs on the handler's thread and uses whatever text the watcher last stored in search.
        Runnable delayRun = new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(search)) {
                    pageIndex = 0;
                    requestData(pageSize, pageIndex);
                }
            }
        };

        //输入框实时监听
        homeSearchTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Unlike the keyboard and spinner paths, the text is stored untrimmed, so a query
                // of only spaces still runs here.
                search = s.toString();
                //延迟800ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records when the text last changed, for the 800 ms check in onEditorAction.
                startTime = System.currentTimeMillis();

            }
        });


        xfListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //地图找房点击时返回查询结果
                if (!TextUtils.isEmpty(tag) && tag.equals("MapFindHouseActivity")){
                    Intent intent=getIntent();
                    Bundle bundle=new Bundle();
                    // The id is turned into a string by concatenation with the empty string before
                    // it is put under "area_id".
                    bundle.putString("area_id",""+ xfListAdapter.getList().get(position).getId());
                    bundle.putInt("type",typeInt);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    // Opens the detail page with the item title, the kind, the renting type filter
                    // and the item id.
                    SearchDetailActivity.launch(SearchActivity.this, xfListAdapter.getList().get(position).getTitle(),
                            typeInt, rentingType, xfListAdapter.getList().get(position).getId());
                }
            }
        });
        // Same click behaviour as the Xf list, applied to the list shared by kinds 2 and 3.
        ezfListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //地图找房点击时返回查询结果
                if (!TextUtils.isEmpty(tag) && tag.equals("MapFindHouseActivity")){
                    Intent intent=getIntent();
                    Bundle bundle=new Bundle();
                    bundle.putString("area_id",""+ ezfListAdapter.getList().get(position).getId());
                    bundle.putInt("type",typeInt);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    SearchDetailActivity.launch(SearchActivity.this, ezfListAdapter.getList().get(position).getTitle(),
                            typeInt, rentingType, ezfListAdapter.getList().get(position).getId());
                }
            }
        });

    }

    //请求网络获取数据
    public boolean requestData(int pageSize, int pageIndex) {
        // The parameter pageIndex hides the field of the same name; the callbacks below capture
        // this parameter, so each response is handled for the page it asked for.
        switch (typeInt) {
            case 1://新房
                // The server gets an offset instead of a page number: with pageSize 20 and
                // pageIndex 2 it receives 40 and returns items from 40 on.
                sendRequest(CommonServiceFactory.getInstance().commonService().startFindHouseXf(typeInt,
                        search, houseModel, priceMin, priceMax, houseType, time, pageSize, pageIndex * pageSize),
                        r -> {
                            TResponse<ArrayList<SearchListXf>> response = r;
                            ArrayList<SearchListXf> searchListXfs = response.data;
                            // Recorded before the list is changed, so onLoadMore sees the size of
                            // this batch alone and not the running total.
                            count=searchListXfs.size();

                            // The first page replaces the list and toggles the empty view; later
                            // pages append to what is already shown.
                            if (pageIndex==0){
                                listXf.clear();
                                listXf.addAll(searchListXfs);
                                if (listXf.size() == 0) {
                                    commonEmpty.setVisibility(View.VISIBLE);
                                    commonEmpty.showEmpty();
                                    commonEmpty.setEmptyTextVisibility(View.VISIBLE);
                                } else {
                                    // The adapter is attached again here because the list may have
                                    // been showing the other kind's adapter before the switch.
                                    xfListAdapter.setList(listXf);
                                    searchListRv.setAdapter(xfListAdapter);
                                    commonEmpty.setVisibility(View.GONE);
                                }
                            }else{
                                listXf.addAll(searchListXfs);
                                if (listXf.size() != 0) {
                                    //显示新的数据
                                    xfListAdapter.setList(listXf);
                                    searchListRv.setAdapter(xfListAdapter);
                                }
                            }
                            xfListAdapter.notifyDataSetChanged();

                            isSeccess = true;

                        }, e -> {
                            isSeccess = false;
                            // A failed load-more moves the field back one page, so the next
                            // load-more asks for the same page again. The check that the field
                            // still equals the failed page keeps a newer reset to 0 from being
                            // undone: after page 3 fails the field goes back to 2, but if a
                            // refresh has already set it to 0 it stays 0.
                            if (pageIndex > 0 && SearchActivity.this.pageIndex == pageIndex) {
                                SearchActivity.this.pageIndex--;
                            }
                            // Only TaskException errors are cast and shown by their
                            // description. Everything else shows the raw message.
                            if (e instanceof TaskException) {
                                ActivityUIHelper.toast(((TaskException) (e)).getDesc(), SearchActivity.this);
                            } else {
                                ActivityUIHelper.toast(e.getMessage(), SearchActivity.this);
                            }
                        });
                break;

            case 2://二手房
            case 3://租房
                // Kinds 2 and 3 use one endpoint and pass typeInt through, along with the gender,
                // renovation and renting type filters that kind 1 does not send.
                sendRequest(CommonServiceFactory.getInstance().commonService().startFindHouseEzf(typeInt,
                        search, houseModel, priceMin, priceMax,gender,houseType,renovation, rentingType,
                        pageSize, pageIndex * pageSize),
                        r -> {
                            TResponse<ArrayList<SearchListEzf>> response = r;
                            ArrayList<SearchListEzf> searchListEzfs = response.data;
                            // As for kind 1, count holds only this batch's size, for the load-more
                            // check.
                            count=searchListEzfs.size();

                            if (pageIndex==0){
                                listEzfs.clear();
                                listEzfs.addAll(searchListEzfs);
                                if (listEzfs.size() == 0) {
                                    commonEmpty.setVisibility(View.VISIBLE);
                                    commonEmpty.showEmpty();
                                    commonEmpty.setEmptyTextVisibility(View.VISIBLE);
                                } else {
                                    ezfListAdapter.setList(listEzfs);
                                    searchListRv.setAdapter(ezfListAdapter);
                                    commonEmpty.setVisibility(View.GONE);
                                }
                            }else{
                                listEzfs.addAll(searchListEzfs);
                                if (listEzfs.size() != 0) {
                                    //显示新的数据
                                    ezfListAdapter.setList(listEzfs);
                                    searchListRv.setAdapter(ezfListAdapter);
                                }
                            }
                            ezfListAdapter.notifyDataSetChanged();

                            isSeccess = true;

                        }, e -> {
                            isSeccess = false;
                            // Same rollback rule as for kind 1: only the failed page is undone,
                            // and only if no newer request has moved the field.
                            if (pageIndex > 0 && SearchActivity.this.pageIndex == pageIndex) {
                                SearchActivity.this.pageIndex--;
                            }
                            if (e instanceof TaskException) {
                                ActivityUIHelper.toast(((TaskException) (e)).getDesc(), SearchActivity.this);
                            } else {
                                ActivityUIHelper.toast(e.getMessage(), SearchActivity.this);
                            }
                        });
                break;
        }
        // Returns whatever isSeccess holds at this point; the callbacks set it to true on a
        // handled response and false on an error.
        return isSeccess;
    }

    @OnClick({R.id.cancel_tv})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Integer division: a batch of 20 gives 20/20 = 1, so the next page is requested; a batch
        // of 13 gives 0, so the footer closes at once because no further page can exist.
        if (count /pageSize>=1){
            pageIndex++;
            requestData(pageSize,pageIndex);
            // The argument is a delay in milliseconds before the load-more footer is hidden.
            searchSrl.finishLoadMore(1000);
        }else {
            searchSrl.finishLoadMore(0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always reloads from the first page with the current kind, text and filters,
        // replacing the list.
        pageIndex=0;
        requestData(pageSize,pageIndex);
        searchSrl.finishRefresh(1000);
    }
}
