/*
 * Modal loading dialog with a spinner and an optional text line. Before onCreate inflates the
 * layout, setText and showLoadingText store their values in mString and needShowText. onCreate
 * then applies those values. After that, the same calls write straight to the TextView.
 * showLoadingDialog and hideLoadingDialog check isShowing first, so repeated calls do nothing.
 */
package com.zalrevan.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrevan.R;

public class LoadingDialog extends AppCompatDialog {

    private final Context mContext;
    private ProgressBar mProgress;
    private TextView mText;
    /**
     * Pending text, applied in onCreate only when it is not empty.
     */
    private String mString;
    /**
     * Pending request to show the text. If it stays false, the text keeps the layout's own
     * visibility.
     */
    private boolean needShowText;

    public LoadingDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public LoadingDialog(Context context) {
        // Only this constructor applies the default LoadingDialogTheme. The others use the
        // caller's theme or the platform default.
        super(context, R.style.LoadingDialogTheme);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        mProgress = (ProgressBar) findViewById(R.id.dialog_loading_progressBar);
        mText = (TextView) findViewById(R.id.dialog_loading_text);
        if (!TextUtils.isEmpty(mString)) {
            mText.setText(mString);
        }
        if(needShowText){
            mText.setVisibility(View.VISIBLE);
        }
        // Back press cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void hideLoadingDialog() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (!this.isShowing()) {
            this.show();
        }
    }

    /**
     * change loading text
     */
    public void setText(CharSequence s) {
        if (mText != null) {
            mText.setText(s);
        } else {
            // If the view does not exist yet, the text is stored as a String and onCreate shows it
            // later.
            mString = String.valueOf(s);
        }
    }

    /**
     * Resolves the resource through the stored context when the view is not yet created, and
     * returns this for chaining.
     */
    public LoadingDialog setText(int resId) {
        if (mText != null) {
            mText.setText(resId);
        } else {
            mString = mContext.getString(resId);
        }
        return this;
    }

    /**
     * Showing the text before onCreate sets the flag. Hiding always clears the flag and also hides
     * the view if it exists, so a later onCreate will not reveal it.
     */
    public LoadingDialog showLoadingText(boolean show){
        if(show){
            if(mText!=null){
                mText.setVisibility(View.VISIBLE);
            }else{
                needShowText = show;
            }
        }else{
            if(mText!=null){
                mText.setVisibility(View.GONE);
            }
            needShowText = show;
        }
        return this;
    }

}
