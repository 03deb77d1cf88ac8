/*
 * Application entry class that starts Tinker with every patch type enabled and hands app startup
 * to DczshApplication as the delegate.
 */
package com.zalrevan;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class UnionPayApplicationLink extends TinkerApplication {
    public UnionPayApplicationLink() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.zalrevan.DczshApplication", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
