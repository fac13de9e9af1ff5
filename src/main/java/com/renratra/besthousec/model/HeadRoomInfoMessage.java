/*
 * Chat message that carries a house listing card, stored as JSON in one custom element. Incoming
 * messages decode the bytes of element 0 with Gson, and outgoing ones serialize a SendHouresInfo
 * into a new element. showMessage builds the card view from the decoded fields and loads its
 * image. A tap opens a detail screen chosen by the card's type and house type.
 */
package com.renratra.besthousec.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.activities.mine.MyReleaseDetailActivity;
import com.renratra.besthousec.adapter.ChatAdapter;
import com.renratra.besthousec.bean.SendHouresInfo;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.MyUtils;
import com.google.gson.Gson;
import com.rent.zona.baselib.glide.progress.GlideApp;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.io.UnsupportedEncodingException;

public class HeadRoomInfoMessage extends Message {

    /**
     * Card content set by either constructor and read by showMessage and its click handler.
     */
    private SendHouresInfo houresInfo;


    /**
     * 由消息创建消息
     *
     * @param message 消息
     */
    public HeadRoomInfoMessage(TIMMessage message) {
        this.message = message;
        //解析
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        parse(elem.getData());
    }

    private void parse(byte[] data) {
        try {
            // Only the charset exception is caught, so a JSON parse error thrown by Gson goes up
            // to the caller.
            String jsonStr = new String(data, "UTF-8");
            Gson gson = new Gson();
            houresInfo = gson.fromJson(jsonStr, SendHouresInfo.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 由自定义的消息内容创建
     *
     * @param houresInfo 卡片内容
     */
    public HeadRoomInfoMessage(SendHouresInfo houresInfo) {
        this.houresInfo = houresInfo;
        this.message = new TIMMessage();

        Gson gson = new Gson();
        String res = gson.toJson(houresInfo);


        TIMCustomElem elem = new TIMCustomElem();

        // getBytes uses the platform default charset, which is UTF-8 on Android and so matches the
        // decoding in parse.
        elem.setData(res.getBytes());
        //添加元素
        if (message.addElement(elem) != 0) {
            Log.d("test", "addElement failed");
        }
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
        // When checkRevoke returns true, the card is not built.
        if (checkRevoke(viewHolder)) return;
        //自定义消息为用自定义的View展示
        View hourinfoView = LayoutInflater.from(context).inflate(R.layout.item_chat_item_head, null);
        ImageView im_image = hourinfoView.findViewById(R.id.im_image);
        //楼盘名称
        TextView item_address = hourinfoView.findViewById(R.id.item_address);
        TextView tv_type = hourinfoView.findViewById(R.id.tv_layout);
        TextView tv_area = hourinfoView.findViewById(R.id.tv_area);
        TextView tv_price = hourinfoView.findViewById(R.id.tv_price);


        // The image path is appended to Config.imgUrl. The placeholder stays until the
        // asynchronous load delivers the bitmap.
        GlideApp.with(context)
                .asBitmap()
                .load(Config.imgUrl + houresInfo.getImgUrl())
                .placeholder(R.mipmap.place_logo)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int hight = resource.getHeight();
                        // The view is set square at 60% of screen width whatever the bitmap size,
                        // so a 1080 px wide screen gives 648 x 648.
                        int height = (int) (0.6 * ScreenUtils.getScreenWidth(context));
                        ViewGroup.LayoutParams para = im_image.getLayoutParams();
                        para.height = height;
                        para.width = (int) (0.6 * ScreenUtils.getScreenWidth(context));
                        im_image.setImageBitmap(resource);
                    }
                });
        // Each text field is set only when its value is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(houresInfo.getName())) {
            item_address.setText(houresInfo.getName());
        }
        if (!TextUtils.isEmpty(houresInfo.getHouseLayout())) {
            tv_type.setText(houresInfo.getHouseLayout());
        }
        if (!TextUtils.isEmpty(houresInfo.getHouseArea())) {
            tv_area.setText(houresInfo.getHouseArea() + "㎡");
        }
        if (!TextUtils.isEmpty(houresInfo.getType())) {
            // Type "1", "2" or "3" picks the matching format code for MyUtils.priceHanding; any
            // other type leaves the price unset.
            switch (houresInfo.getType()) {
                case "1":
                    if (!TextUtils.isEmpty(houresInfo.getPrice())) {
                        tv_price.setText(MyUtils.priceHanding(houresInfo.getPrice(), 1));
                    }
                    break;
                case "2":
                    if (!TextUtils.isEmpty(houresInfo.getPrice())) {
                        tv_price.setText(MyUtils.priceHanding(houresInfo.getPrice(), 2));
                    }
                    break;
                case "3":
                    if (!TextUtils.isEmpty(houresInfo.getPrice())) {
                        tv_price.setText(MyUtils.priceHanding(houresInfo.getPrice(), 3));
                    }
                    break;
            }
        }


        hourinfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no type, a tap does nothing. The launches below parse building id and other
                // fields with Integer.parseInt, so those fields must be decimal integer strings.
                if (houresInfo.getType() == null) return;
                switch (houresInfo.getType()) {
                    case "1":
                        NewHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()));
                        break;
                    case "2":
                        // For type 2 the house type may be a Chinese name or its digit, and both
                        // map to the same code 1 to 6 for SecondHouseDetailActivity.
                        if (!TextUtils.isEmpty(houresInfo.getHouseType())) {
                            switch (houresInfo.getHouseType()) {
                                case "住宅":
                                case "1":
                                    SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), 1, Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 2);
                                    break;
                                case "别墅":

                                case "2":
                                    SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), 2, Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 2);

                                    break;
                                case "写字楼":
                                case "3":
                                    SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), 3, Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 2);
                                    break;

                                case "商铺":
                                case "4":
                                    SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), 4, Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 2);
                                    break;
                                case "商业街":
                                case "5":
                                    SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), 5, Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 2);

                                    break;
                                case "公寓":
                                case "6":
                                    SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), 6, Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 2);

                                    break;
                            }
                            // Codes 14 to 20 go to MyReleaseDetailActivity with type and house
                            // type as integers. These codes don't overlap 1 to 6, so a tap opens
                            // at most one screen.
                            String houseType = houresInfo.getHouseType();
                            switch (houseType) {
                                case "14":
                                case "15":
                                case "16":
                                case "17":
                                case "18":
                                case "19":
                                case "20":
                                    MyReleaseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), Integer.parseInt(houresInfo.getType()), Integer.parseInt(houresInfo.getHouseType()), "HeadRoomInfoMessage");
                                    break;
                            }
                        }
                        break;
                    case "3":
                        // Type 3 passes the house type straight through as the numeric code.
                        SecondHouseDetailActivity.launch(context, Integer.parseInt(houresInfo.getBuilding_id()), Integer.parseInt(houresInfo.getHouseType()), Integer.parseInt(houresInfo.getRentingType()), "HeadRoomInfoMessage", 3);
                        break;
                }
            }
        });
        getBubbleView(viewHolder).addView(hourinfoView);
        showStatus(viewHolder);
    }

    /**
     * @return 消息摘要
     */
    @Override
    public String getSummary() {
        // Returns a fixed label with no revoke check.
        return "房源信息";
    }

    /**
     * 消息保存，开启本地消息记录需要复写
     */
    @Override
    public void save() {
    }
}
