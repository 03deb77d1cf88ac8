/*
 * Callback through which the scanning logic hands decoded text back to the screen.
 */
package com.zalrevan.utils.zxing.view;

public interface ScanCodeCamareView {

    /**
     * 返回结果
     */
    void returnResult(String result);
}
