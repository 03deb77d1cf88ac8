/*
 * Builds one Bugout configuration entirely from fixed values and passes it to Bugout.init, so only
 * the Context argument shapes the result. Debug mode, every crash and exception capture, the shake
 * button and Wi-Fi-only uploads are switched on unconditionally, and changing reporting means
 * editing the builder chain.
 */
package com.zalrevan.ulits;

import android.content.Context;

import com.testin.agent.Bugout;
import com.testin.agent.BugoutConfig;

public class BugGoutAgent {

    /**
     * 初始化 Bugout，始终使用调试配置
     */
    public static void init(Context context, boolean debugModel) {
        BugoutConfig config;
        String conifg_key = "YOUR_BUGOUT_APP_KEY";
        String channel = "cnl";

        String userinfo = "";
        config = new BugoutConfig.Builder(context)
                .withAppKey(conifg_key)  // bugout 的 app_key
                .withAppChannel(channel)  // 发布的渠道
                .withUserInfo(userinfo) // 用户自定义上报信息
                .withDebugModel(true)
                .withErrorActivity(true)// 捕获APP的运行异常信息
                .withCollectNDKCrash(true)// 捕获NDK崩溃日志
                .withOpenCrash(true)// 应用崩溃信息上报
                .withOpenEx(true)// 接口请求异常信息上报
                .withReportOnlyWifi(true)// 只在wifi环境上传
                .withReportOnBack(true)// 进入后台即刻发送数据
                .withQAMaster(true)// 显示摇一摇悬浮按钮
                .withCloseOption(false)// 更新弹框不可关闭
                .build();
        Bugout.init(config); // 初始化bugout
    }
}
