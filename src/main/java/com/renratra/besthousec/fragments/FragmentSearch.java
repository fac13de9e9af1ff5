package com.renratra.besthousec.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.BaseFragment;
import com.rent.zona.commponent.utils.StatusBarUtil;

/**
 * The find-house tab (找房): the new-house form (ChildFragmentXf) and the rental form
 * (ChildFragmentZf) as child fragments under a 新房 / 租房 switch. Each form opens its results in
 * SearchActivity with the tag "fragmentSearch".
 */
public class FragmentSearch extends BaseFragment {
    @BindView(R.id.search_switch_linear)
    LinearLayout searchSwitchLinear;
    @BindView(R.id.search_xf_tv)
    TextView searchXfTv;
    @BindView(R.id.search_zf_tv)
    TextView searchZfTv;
    Unbinder unbinder;

    private Fragment xf, zf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchSwitchLinear.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        searchSwitchLinear.setLayoutParams(params);
        // After a restart the child fragment manager has brought both forms back itself.
        FragmentManager manager = getChildFragmentManager();
        xf = manager.findFragmentByTag("xf");
        zf = manager.findFragmentByTag("zf");
        if (xf == null) {
            xf = new ChildFragmentXf();
            zf = new ChildFragmentZf();
            manager.beginTransaction().add(R.id.search_content, xf, "xf").add(R.id.search_content, zf, "zf").commit();
        }
        onViewClicked(searchXfTv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the form of the kind tapped, keeping what was chosen in the other.
     */
    @OnClick({R.id.search_xf_tv, R.id.search_zf_tv})
    public void onViewClicked(View view) {
        boolean rent = view.getId() == R.id.search_zf_tv;
        getChildFragmentManager().beginTransaction().show(rent ? zf : xf).hide(rent ? xf : zf).commit();
        searchXfTv.setTextColor(Color.parseColor(rent ? "#666666" : "#F35D14"));
        searchZfTv.setTextColor(Color.parseColor(rent ? "#F35D14" : "#666666"));
    }
}
