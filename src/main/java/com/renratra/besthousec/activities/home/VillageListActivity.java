/*
 * Shows a searchable list of villages and reports the one tapped to whichever form opened the
 * screen. Every keystroke in the search box restarts a 500 ms timer. When the timer fires, one
 * housingList request runs. Only the reply to the newest request is applied. Both lists use the
 * same adapter class, and both send taps to select.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.VillageSelectEvent;
import com.renratra.besthousec.bean.home.VillageBean;
import com.renratra.besthousec.bean.home.VillageData;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.event.RxBus;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * Picks a village (or building) for the release, entrust and matching forms: the hot villages,
 * replaced once text is typed by those whose name or address holds it (house/housingList),
 * searched 500 ms after the last edit. A pick is posted as a VillageSelectEvent carrying the caller's resouceType, and
 * the screen closes.
 */
public class VillageListActivity extends BaseActivity {
    /**
     * Sent as the second argument of every housingList call, with 0 after it.
     */
    private static final int LIMIT = 30;

    /**
     * Holds the launch extra, or 0 if the extra is absent. It is sent back unchanged in every
     * VillageSelectEvent.
     */
    private int resouceType;
    private EditText searchEt;
    private TextView hotTitleTv;
    private RecyclerView hotRv;
    private TextView listTitleTv;
    private VillageAdapter hotAdapter;
    private VillageAdapter listAdapter;
    /**
     * Created while the activity is being constructed on the main thread, so searchRun runs on the
     * UI thread and can touch views directly.
     */
    private final Handler handler = new Handler();
    /**
     * Counts the searches started so far. A reply whose number no longer equals this count is
     * dropped.
     */
    private int searchSeq;
    /**
     * Reads the box when the timer fires, not when the edit happened, so it always searches the
     * latest text, trimmed.
     */
    private final Runnable searchRun = () -> search(searchEt.getText().toString().trim());

    /**
     * @param resouceType comes back in the event, so each form takes only its own picks
     *                    (VillageSelectEvent.TYPE_RELEASE_SECOND, TYPE_RELEASE_RENT, TYPE_HOUSE_MATCH)
     */
    public static void launch(Context context, int resouceType) {
        Intent intent = new Intent(context, VillageListActivity.class);
        intent.putExtra("resouceType", resouceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list);
        resouceType = getIntent().getIntExtra("resouceType", 0);

        AppTitleBar titleBar = (AppTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("选择小区");
        titleBar.setBackListener(() -> {
            finish();
            return false;
        });
        searchEt = (EditText) findViewById(R.id.village_search_et);
        hotTitleTv = (TextView) findViewById(R.id.village_hot_title_tv);
        listTitleTv = (TextView) findViewById(R.id.village_list_title_tv);
        hotRv = (RecyclerView) findViewById(R.id.village_hot_rv);
        // Both lists get the same click handling from initList, so a tap in either one ends in
        // select.
        hotAdapter = initList(R.id.village_hot_rv);
        listAdapter = initList(R.id.village_list_rv);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending run first keeps at most one search queued. Typing "ab"
                // quickly sends one search for "ab" 500 ms after the "b", not one per letter.
                handler.removeCallbacks(searchRun);
                handler.postDelayed(searchRun, 500);
            }
        });
        // The first request uses an empty title, which fills the hot list before anything is
        // typed.
        search("");
    }

    private VillageAdapter initList(int id) {
        RecyclerView rv = (RecyclerView) findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        VillageAdapter adapter = new VillageAdapter(this);
        // The row is read from the adapter's list at tap time, so it matches what the last setList
        // showed.
        adapter.setOnItemClickListener((view, position) -> select(adapter.getList().get(position)));
        rv.setAdapter(adapter);
        return adapter;
    }

    /** An empty title shows the hot villages, any other the matching ones in their place. */
    private void search(String title) {
        // Each call takes a new number before its request starts. If "a" (2) and then "ab" (3) are
        // in flight, a late reply for "a" finds searchSeq = 3 and is ignored.
        int seq = ++searchSeq;
        sendRequest(CommonServiceFactory.getInstance().commonService().housingList(title, LIMIT, 0), r -> {
            VillageData data = r.data;
            // A reply with no data, or one for an outdated search, leaves the screen as it was.
            if (data == null || seq != searchSeq) {
                return;
            }
            boolean searching = !title.isEmpty();
            // The hot list is refreshed on every reply, but while searching its list view is
            // hidden.
            hotAdapter.setList(data.getHot());
            // The hot title shows only when not searching and the hot list has at least one row.
            hotTitleTv.setVisibility(!searching && hotAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            hotRv.setVisibility(searching ? View.GONE : View.VISIBLE);
            // Results are set only while searching; the empty title passes null instead.
            listAdapter.setList(searching ? data.getList() : null);
            listTitleTv.setVisibility(searching ? View.VISIBLE : View.GONE);
            // An empty result while searching shows the not-found text in place of the results
            // heading.
            listTitleTv.setText(listAdapter.getItemCount() == 0 ? "没有找到相关小区" : "搜索结果");
        }, e -> ActivityUIHelper.toast(e instanceof TaskException ? ((TaskException) e).getDesc() : e.getMessage(), this));
    }

    private void select(VillageBean bean) {
        // The id is sent as a string, together with the title and the caller's resouceType.
        RxBus.getDefault().post(new VillageSelectEvent(resouceType, String.valueOf(bean.getId()), bean.getTitle()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a queued search from running after the screen is gone.
        handler.removeCallbacks(searchRun);
        super.onDestroy();
    }

    /** One village a row: its name over its address. */
    static class VillageAdapter extends BaseRecyclerViewAdapter<VillageBean> {
        VillageAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.village_item, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // mList is the base adapter's list, filled by setList.
            VillageBean bean = mList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.village_title_tv)).setText(bean.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.village_address_tv)).setText(bean.getAddress());
        }
    }
}
