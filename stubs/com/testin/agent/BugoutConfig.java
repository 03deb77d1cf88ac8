/*
 * Stand-in for Testin Bugout's BugoutConfig (crash reporting; served by no registry, no server
 * here): the settings BugGoutAgent builds, kept as values.
 */
package com.testin.agent;

import android.content.Context;

public class BugoutConfig {
    final Context context;
    final String appKey;
    final String appChannel;
    final String userInfo;
    final boolean debugModel;

    private BugoutConfig(Builder builder) {
        context = builder.context;
        appKey = builder.appKey;
        appChannel = builder.appChannel;
        userInfo = builder.userInfo;
        debugModel = builder.debugModel;
    }

    public static class Builder {
        private final Context context;
        private String appKey;
        private String appChannel;
        private String userInfo;
        private boolean debugModel;
        private boolean errorActivity;
        private boolean collectNDKCrash;
        private boolean openCrash;
        private boolean openEx;
        private boolean reportOnlyWifi;
        private boolean reportOnBack;
        private boolean qaMaster;
        private boolean closeOption;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder withUserInfo(String userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder withDebugModel(boolean debugModel) {
            this.debugModel = debugModel;
            return this;
        }

        public Builder withErrorActivity(boolean errorActivity) {
            this.errorActivity = errorActivity;
            return this;
        }

        public Builder withCollectNDKCrash(boolean collectNDKCrash) {
            this.collectNDKCrash = collectNDKCrash;
            return this;
        }

        public Builder withOpenCrash(boolean openCrash) {
            this.openCrash = openCrash;
            return this;
        }

        public Builder withOpenEx(boolean openEx) {
            this.openEx = openEx;
            return this;
        }

        public Builder withReportOnlyWifi(boolean reportOnlyWifi) {
            this.reportOnlyWifi = reportOnlyWifi;
            return this;
        }

        public Builder withReportOnBack(boolean reportOnBack) {
            this.reportOnBack = reportOnBack;
            return this;
        }

        public Builder withQAMaster(boolean qaMaster) {
            this.qaMaster = qaMaster;
            return this;
        }

        public Builder withCloseOption(boolean closeOption) {
            this.closeOption = closeOption;
            return this;
        }

        public BugoutConfig build() {
            return new BugoutConfig(this);
        }
    }
}
