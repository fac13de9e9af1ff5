package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: whether fixes carry the address
 * (here the city).
 */
public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
