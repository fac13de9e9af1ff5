/*
 * Shows a full-width popup of housing filter groups in a RecyclerView, with clear and confirm
 * buttons. The constructor builds the option groups and flags the entries that match the caller's
 * checkMap. It then hands the groups to a CustomerPopupChooseAdapter. The option beans and their
 * flags are shared with the adapter, so both buttons read or reset selections through those same
 * objects. Clear unflags entries and empties the typed area bounds. Confirm collects flagged
 * labels into a new seven-key map, passes it to the SelectPrice callback, then dismisses.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.CustomerPopupChooseAdapter;
import com.renratra.besthousec.bean.GoodBuinessBean;
import com.renratra.besthousec.bean.home.PersonalTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosePop extends PopupWindow{

	private Activity mActivity;
	private final ViewHolder holder;
	private CustomerPopupChooseAdapter adapter;
	private SelectPrice mSelectPrice;
	private SimpleArrayMap<String,String> checkMap;
	private List<PersonalTypeBean> chooselist;
	/**
	 * Values for the next confirm. Each one keeps its last value until a flagged option replaces
	 * it or the clear button resets it.
	 */
	private String special="",zhuangxiu="",chaoxiang="",floor="",area="",areaEtMin="",areaEtMax="";
	private List<GoodBuinessBean> areaList;
	/**
	 * Receives the map built on confirm, with keys special, zhuangxiu, chaoxiang, floor, area,
	 * areaEtMin and areaEtMax.
	 */
	public interface SelectPrice{
		public void SelectPrice(SimpleArrayMap<String, String> checkMap);
	}

	/**
	 * checkMap needs non-null values for zhuangxiu, special, chaoxiang, floor and area. initList
	 * calls equals on each lookup, so a missing key throws NullPointerException.
	 */
	public ChoosePop(Activity activity, SimpleArrayMap<String, String> checkMap, SelectPrice mSelectPrice) {
		this.mSelectPrice = mSelectPrice;
		this.mActivity = activity;
		this.checkMap = checkMap;
		View contentView = LayoutInflater.from(activity).inflate(R.layout.customer_popup_choose, null);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		setContentView(contentView);
		// Width is the screen width in pixels; height fills the parent.
		setWidth(dm.widthPixels);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		update();
		// Uses a transparent oval drawable as the popup background.
		this.setBackgroundDrawable(getDrawable());
		setOutsideTouchable(true); // 设置允许在外点击消失

		setTouchable(true);
		// 设置可以获取焦点
		this.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		holder = new ViewHolder(contentView);
		holder.popup_clear_button.setOnClickListener(clearonClick);
		holder.popup_sure_button.setOnClickListener(sureonClick);
		
		holder.customer_choose_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		// areaList is a field because both buttons read it. The same list object reaches the
		// adapter through typeBeen, so flag changes here show in the adapter.
		areaList = new ArrayList<GoodBuinessBean>();
		String[] area = new String[]{"50以下","50-70","70-90","90-110","110-130","130-150","150-170","170以上"};
		for(int i=0;i<area.length;i++) {
			areaList.add(new GoodBuinessBean(area[i],false));
		}
		List<PersonalTypeBean> typeBeen = new ArrayList<PersonalTypeBean>();
		typeBeen.add(new PersonalTypeBean("建筑面积",areaList));
		// These may be null when the caller's map lacks the keys; they go to the adapter
		// unchanged.
		String minArea=checkMap.get("areaEtMin");
		String maxArea=checkMap.get("areaEtMax");
		adapter = new CustomerPopupChooseAdapter(activity,typeBeen);
		// Must run after areaList is filled, because it flags area entries. It must also run
		// before setList, because it creates chooselist.
		initList(checkMap);
		adapter.setList(chooselist);
		adapter.setMinArea(minArea);
		adapter.setMaxArea(maxArea);
		holder.customer_choose_recyclerView.setAdapter(adapter);
	}
	/**
	 * Builds four option groups and flags every entry whose label equals the map's value for that
	 * group's key. Area entries in areaList are flagged the same way. For example, if checkMap
	 * maps floor to the second floor label, only that entry starts flagged.
	 */
	private void initList(SimpleArrayMap<String, String> checkMap) {
		String[] special = new String[] {"近地铁","近学校","配置成熟","品质小区"};

		String[] zhuangxiu = new String[] {"毛坯","普通装修","精装修"};

		String[] chaoxiang = new String[] {"朝东","朝南","朝西","朝北","南北"};
		String[] floor = new String[] {"不限","6层以下","6-12层","12层以上"};

		List<GoodBuinessBean> specialList = new ArrayList<GoodBuinessBean>();
		List<GoodBuinessBean> zhuangxiuList = new ArrayList<GoodBuinessBean>();
		List<GoodBuinessBean> chaoxiangList = new ArrayList<GoodBuinessBean>();
		List<GoodBuinessBean> floorList = new ArrayList<GoodBuinessBean>();
		for (int i = 0; i < special.length; i++) {
			specialList.add(new GoodBuinessBean(special[i], false));
		}

		for (int i = 0; i < zhuangxiu.length; i++) {
			zhuangxiuList.add(new GoodBuinessBean(zhuangxiu[i], false));
		}

		for (int i = 0; i < chaoxiang.length; i++) {
			chaoxiangList.add(new GoodBuinessBean(chaoxiang[i], false));
		}
		for (int i = 0; i < floor.length; i++) {
			floorList.add(new GoodBuinessBean(floor[i], false));
		}
		// 装修
		for(int i=0;i<zhuangxiuList.size();i++) {
			String value=zhuangxiuList.get(i).getGoodBuiness();
			if(checkMap.get("zhuangxiu").equals(value)){
				zhuangxiuList.get(i).setFlag(true);
			}
		}
		for(int i=0;i<specialList.size();i++) {
			String value=specialList.get(i).getGoodBuiness();
			if(checkMap.get("special").equals(value)){
				specialList.get(i).setFlag(true);
			}
		}
		for(int i=0;i<chaoxiangList.size();i++) {
			String value=chaoxiangList.get(i).getGoodBuiness();
			if(checkMap.get("chaoxiang").equals(value)){
				chaoxiangList.get(i).setFlag(true);
			}
		}
		for(int i=0;i<floorList.size();i++) {
			String value=floorList.get(i).getGoodBuiness();
			if(checkMap.get("floor").equals(value)){
				floorList.get(i).setFlag(true);
			}
		}
		for(int i=0;i<areaList.size();i++) {
			String value=areaList.get(i).getGoodBuiness();
			if(checkMap.get("area").equals(value)){
				areaList.get(i).setFlag(true);
			}
		}
		PersonalTypeBean bean1 = new PersonalTypeBean("特色", specialList);
		PersonalTypeBean bean2 = new PersonalTypeBean("装修", zhuangxiuList);
		// The area group has a null list; its options come from areaList. The clear loop skips
		// index 2 for this reason.
		PersonalTypeBean bean3 = new PersonalTypeBean("建筑面积（㎡）", null);
		PersonalTypeBean bean4 = new PersonalTypeBean("朝向", chaoxiangList);
		PersonalTypeBean bean5 = new PersonalTypeBean("楼层", floorList);
		// Order is fixed: confirm reads groups 0, 1, 3 and 4 by index.
		chooselist = new ArrayList<PersonalTypeBean>();
		
		chooselist.add(bean1);
		chooselist.add(bean2);
		chooselist.add(bean3);
		chooselist.add(bean4);
		chooselist.add(bean5);
	}
	private View.OnClickListener clearonClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// 将全部面积选项置为false
			if(areaList.size()!=0){
				for(int i=0;i<areaList.size();i++) {
					areaList.get(i).setFlag(false);
				}
			}
			// chooselist always holds five groups after construction, so this block normally runs.
			if (chooselist.size() != 0) {
				// These indices are not reset between groups. A group with nothing flagged repeats
				// the previous group's reset, and per group only the last flagged entry found is
				// unflagged.
				int tempIndex = -1;
				int tempSecondIndex = -1;
				for(int i=0;i<chooselist.size();i++) {
					// Index 2 is the area group, whose null list would throw on size().
					if(i==2) {
						continue;
					}
					for(int j=0;j<chooselist.get(i).getList().size();j++) {
						if(chooselist.get(i).getList().get(j).getFlag()) {
							tempIndex =j;
							tempSecondIndex = i;
						}
					}
					if (tempIndex != -1 && tempSecondIndex != -1) {
						chooselist.get(tempSecondIndex).getList().get(tempIndex).setFlag(false);
					}
				}
				// Empties the typed bounds in the adapter and redraws the list so the cleared
				// flags appear.
				adapter.setMinArea("");
				adapter.setMaxArea("");
				adapter.setList(chooselist);
				adapter.notifyDataSetChanged();


				// Clearing does not call the callback; the popup stays open with every value
				// emptied.
				special = "";
				zhuangxiu = "";
				chaoxiang = "";
				floor = "";
				area = "";
				areaEtMin="";
				areaEtMax="";
			}
		}
	};
	private View.OnClickListener sureonClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Index 2 is skipped because area choices come from areaList. If several entries in a
			// group are flagged, the last one wins.
			List<GoodBuinessBean> specialList=chooselist.get(0).getList();
			List<GoodBuinessBean> zhuangxiuList=chooselist.get(1).getList();
			List<GoodBuinessBean> chaoxiangList=chooselist.get(3).getList();
			List<GoodBuinessBean> floorList=chooselist.get(4).getList();
			for (int i = 0; i < specialList.size(); i++) {
				if (specialList.get(i).getFlag()) {
					special = specialList.get(i).getGoodBuiness();
				}
			}

			for (int i = 0; i < zhuangxiuList.size(); i++) {
				if (zhuangxiuList.get(i).getFlag()) {
					zhuangxiu = zhuangxiuList.get(i).getGoodBuiness();
				}
			}

			for (int i = 0; i < chaoxiangList.size(); i++) {
				if (chaoxiangList.get(i).getFlag()) {
					chaoxiang = chaoxiangList.get(i).getGoodBuiness();
				}
			}
			for (int i = 0; i < floorList.size(); i++) {
				if (floorList.get(i).getFlag()) {
					floor = floorList.get(i).getGoodBuiness();
				}
			}
			for(int i=0;i<areaList.size();i++) {
				if(areaList.get(i).getFlag()) {
					area = areaList.get(i).getGoodBuiness();
				}
			}
			// Typed minimum and maximum area come from the adapter, not from the flags.
			areaEtMin = adapter.getMinArea();
			areaEtMax = adapter.getMaxArea();
			// A fresh map is built; the map given to the constructor is left unchanged.
			SimpleArrayMap<String, String> checkMap = new SimpleArrayMap<String, String>();
			checkMap.put("special", special);
			checkMap.put("zhuangxiu", zhuangxiu);
			checkMap.put("chaoxiang", chaoxiang);
			checkMap.put("floor", floor);
			checkMap.put("area", area);
			checkMap.put("areaEtMin", areaEtMin);
			checkMap.put("areaEtMax", areaEtMax);
			setSelectPrice(checkMap);
		}
	};
	private Drawable getDrawable() {

		ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
		bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
		return bgdrawable;
	}
	/**
	 * With no callback registered, nothing is delivered and the popup stays open.
	 */
	public void setSelectPrice(SimpleArrayMap<String, String> checkMap) {
		if (mSelectPrice != null) {
			mSelectPrice.SelectPrice(checkMap);
			this.dismiss();
		}
	}
	/**
	 * Fields are filled by ButterKnife.bind from the popup's content view. The constructor creates
	 * the holder before attaching the button listeners.
	 */
	static class ViewHolder {
		@BindView(R.id.customer_choose_recyclerView) RecyclerView customer_choose_recyclerView;
		@BindView(R.id.popup_clear_button) Button popup_clear_button;
		@BindView(R.id.popup_sure_button) Button popup_sure_button;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
