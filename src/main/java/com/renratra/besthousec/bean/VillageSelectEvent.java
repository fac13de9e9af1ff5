/*
 * Event carrying a chosen village's id and name plus an int resource type telling receivers which
 * flow made the choice.
 */
package com.renratra.besthousec.bean;

import com.rent.zona.baselib.event.Event;

public class VillageSelectEvent implements Event {
    //1-释放的是二手房  2-释放的是共有房源
    public int resouceType;
    public static final int TYPE_RELEASE_SECOND = 1;
    public static final int TYPE_RELEASE_RENT = 2;
    /**
     * The constructor does not check the type, so values other than these three constants are kept
     * as given.
     */
    public static final int TYPE_HOUSE_MATCH = 3;


    String id;
    String name;

    /**
     * True only for TYPE_RELEASE_SECOND; the rent and house-match types both return false.
     */
    public boolean isSecondHouse() {
        return resouceType == TYPE_RELEASE_SECOND;
    }


    public VillageSelectEvent(int resouceType, String id, String name) {
        this.id = id;
        this.name = name;
        this.resouceType = resouceType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
