/*
 * Chat message holding one location element, made either from a received IM message or from a
 * chosen point of interest. showMessage draws the address and a small static map, centred on the
 * stored coordinates with a marker, into the bubble. getSummary gives the revoke summary when
 * there is one and otherwise a fixed label.
 */
package com.renratra.besthousec.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.ChatAdapter;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;

public class LocationMessage extends Message {

    /**
     * 由消息创建消息
     *
     * @param message 消息
     */
    public LocationMessage(TIMMessage message) {
        // Received messages keep the SDK message as it is; the location is read from element 0 at
        // display time.
        this.message = message;
    }

    /**
     * 由位置信息创建
     *
     * @param locationInfo 位置信息
     */
    public LocationMessage(PoiInfo locationInfo) {
        // Copies latitude, longitude and address from the point of interest into a new location
        // element.
        message = new TIMMessage();
        TIMLocationElem locationElem = new TIMLocationElem();
        locationElem.setLatitude(locationInfo.location.latitude);
        locationElem.setLongitude(locationInfo.location.longitude);
        locationElem.setDesc(locationInfo.address);
        message.addElement(locationElem);
    }

    /**
     * 展示消息
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        //插入地址小样式的View
        TIMLocationElem e = (TIMLocationElem) message.getElement(0);
        View item_locationView = LayoutInflater.from(context).inflate(R.layout.item_location_message, null);
        TextView item_location_address = (TextView) item_locationView.findViewById(R.id.item_location_address);
        MapView item_location_map_view = (MapView) item_locationView.findViewById(R.id.item_location_map_view);
        item_location_address.setText(e.getDesc());

        BaiduMap mBaiduMap = item_location_map_view.getMap();
        item_location_map_view.showZoomControls(false);
        // The map's child at index 1 is hidden only when it is an ImageView or ZoomControls, so a
        // different layout is left untouched.
        View child = item_location_map_view.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        UiSettings mUisettings = mBaiduMap.getUiSettings();
        // With every gesture off, the preview can't be panned or zoomed.
        mUisettings.setAllGesturesEnabled(false);

        //定义Maker坐标点
        LatLng point = new LatLng(e.getLatitude(), e.getLongitude());
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_launcher);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Centres on the same point as the marker at zoom level 18.
        MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(e.getLatitude(), e.getLongitude())).zoom(18).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(u);

        item_locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only shows a toast.
                Toast.makeText(context, "点击位置", Toast.LENGTH_SHORT).show();
            }
        });

        getBubbleView(viewHolder).addView(item_locationView);
        showStatus(viewHolder);
    }

    /**
     * @return 消息摘要
     */
    @Override
    public String getSummary() {
        // A non-null revoke summary takes priority over the location label.
        String revokeStr = getRevokeSummary();
        if (revokeStr != null) {
            return revokeStr;
        }
        return "位置";
    }

    /**
     * 消息保存，开启本地消息记录需要复写
     */
    @Override
    public void save() {

    }
}
