/*
 * Stand-in for Testin Bugout's BugoutConfig (crash reporting; served by no registry, no server
 * here): the Builder BugGoutAgent chains. Its settings are for the upload service, which the
 * stand-in Bugout does not have, so none is kept.
 */
package com.testin.agent;

import android.content.Context;

public class BugoutConfig {

    private BugoutConfig() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withAppChannel(String appChannel) {
            return this;
        }

        public Builder withUserInfo(String userInfo) {
            return this;
        }

        public Builder withDebugModel(boolean debugModel) {
            return this;
        }

        public Builder withErrorActivity(boolean errorActivity) {
            return this;
        }

        public Builder withCollectNDKCrash(boolean collectNDKCrash) {
            return this;
        }

        public Builder withOpenCrash(boolean openCrash) {
            return this;
        }

        public Builder withOpenEx(boolean openEx) {
            return this;
        }

        public Builder withReportOnlyWifi(boolean reportOnlyWifi) {
            return this;
        }

        public Builder withReportOnBack(boolean reportOnBack) {
            return this;
        }

        public Builder withQAMaster(boolean qaMaster) {
            return this;
        }

        public Builder withCloseOption(boolean closeOption) {
            return this;
        }

        public BugoutConfig build() {
            return new BugoutConfig();
        }
    }
}
