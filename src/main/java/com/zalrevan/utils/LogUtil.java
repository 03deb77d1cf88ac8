/*
 * Logging facade whose methods accept a tag and a message but discard both, producing no output.
 */
package com.zalrevan.utils;

public class LogUtil {

    // 日志输出已关闭，以下方法均为空实现
    public static void info(String tag,String logStr){
    }

    public static void error(String logStr){
    }

    public static void error(String tag, String logStr){
    }

    public LogUtil() {
    }
}
