/*
 * Title bar built from XML attributes. It has a title, a back view that finishes the hosting
 * activity, and a function text shown only when bar_func_text is non-empty. Clicks on the function
 * text go to whatever listener setOnFuncClickListener has stored at that moment, so the listener
 * may be set after inflation. Both handlers are OnNoDoubleClickListener subclasses.
 */
package com.zalrevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.listener.OnNoDoubleClickListener;
import com.zalrevan.listener.OnToolBarFuncClickListener;

public class UnionToolBar extends LinearLayout {

    private TextView tvTitle, tvFunc;
    /**
     * May be null. It is checked on each click, so function-text clicks do nothing until a
     * listener is set.
     */
    private OnToolBarFuncClickListener mListener;

    public UnionToolBar(Context context) {
        this(context, null);
    }

    public UnionToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public UnionToolBar(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvFunc = (TextView) findViewById(R.id.tv_tool_func);
        View vBack = findViewById(R.id.iv_back);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnionToolBar);
        String title = typedArray.getString(R.styleable.UnionToolBar_bar_title);
        String funcTxt = typedArray.getString(R.styleable.UnionToolBar_bar_func_text);
        // When the attribute is missing or empty, tvFunc keeps its layout visibility and gets no
        // click handler.
        if (!TextUtils.isEmpty(funcTxt)) {
            tvFunc.setVisibility(VISIBLE);
            tvFunc.setText(funcTxt);
            tvFunc.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        mListener.click();
                    }
                }
            });
        }
        // A missing bar_title gives null, which TextView shows as empty text.
        tvTitle.setText(title);
        // The back handler casts the constructor's context to BaseActivity when clicked, so a
        // toolbar inflated in any other context throws ClassCastException on back.
        vBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ((BaseActivity) context).finish();
            }
        });
        typedArray.recycle();

    }

    public void setOnFuncClickListener(OnToolBarFuncClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the XML title at runtime. The function text has no matching setter.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


}
