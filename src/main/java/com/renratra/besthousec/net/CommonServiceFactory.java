/*
 * Hands out one shared factory object and caches the CommonService implementation that
 * ServiceFactory creates, building each only on first request.
 */
package com.renratra.besthousec.net;

import com.rent.zona.baselib.network.service.ServiceFactory;

public class CommonServiceFactory {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CommonServiceFactory sInstance;
    private CommonService mCommonService;

    private CommonServiceFactory() {
    }

    public static CommonServiceFactory getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (CommonServiceFactory.class) {
                if (sInstance == null) {
                    sInstance = new CommonServiceFactory();
                }
            }
        }
        return sInstance;
    }

    public CommonService commonService() {
        if (null == mCommonService) {
            // Retrofit creates the proxy once here, and later calls reuse the cached field.
            mCommonService = ServiceFactory.getInstance().forService(CommonService.class);
        }
        return mCommonService;
    }
}
