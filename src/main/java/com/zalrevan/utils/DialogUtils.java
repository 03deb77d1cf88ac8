/*
 * Shows three small input dialogs built with NiceDialog on one shared layout, each with a title, a
 * hinted text field and cancel/confirm buttons. They differ only in the field's keyboard type:
 * free text, decimal number, or whole number. A lazily created singleton owns them, and the dialog
 * shown most recently is stored in modifyDialog, which the button handlers use to close it.
 * Confirm passes non-empty input to the OnStringClickListener through modifyNick and then closes;
 * empty input shows a toast and leaves the dialog open.
 */
package com.zalrevan.utils;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.listener.OnStringClickListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

public class DialogUtils {
    private static DialogUtils instance;
    /**
     * Double-checked locking: once the instance exists, the outer check skips the lock. The inner
     * check, done under the class lock, stops two racing threads from both constructing an
     * instance.
     */
    public static DialogUtils getInstance(){
        if(instance==null){
            synchronized (DialogUtils.class){
                if(instance==null){
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Overwritten by every show call. The click handlers dismiss through this field rather than
     * through the dialog argument of convertView, so they act on whichever dialog was stored last.
     */
    private BaseNiceDialog modifyDialog;
    public void showModifyStringDialog(Context context, String title, String hint, OnStringClickListener nickListener){
        // The cast requires the context to be a BaseActivity, whose support fragment manager hosts
        // the dialog. Any other Context throws ClassCastException before anything is shown.
        BaseActivity mActivity = (BaseActivity) context;
        // The chain sets the layout, a binding callback that runs when the view is created, a 0.3
        // dim, a margin of 40 and cancel-on-outside-touch; show then attaches the dialog.
        modifyDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_userinfo_nick)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ((TextView)(holder.getView(R.id.tv_title))).setText(title);
                        ((TextView)(holder.getView(R.id.et_str))).setHint(hint);
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                modifyDialog.dismiss();
                            }
                        });
                        holder.getView(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The text is read at click time, and getText().toString() gives
                                // an empty string when nothing is typed, so isEmpty catches that
                                // case. Whitespace such as two spaces is not empty and is passed
                                // on as is.
                                String str = ((EditText)(holder.getView(R.id.et_str))).getText().toString();
                                if (TextUtils.isEmpty(str)){
                                    ToastUtil.TextToast(context,"修改内容不能为空");
                                }else {
                                    nickListener.modifyNick(str);
                                    modifyDialog.dismiss();
                                }

                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(true)
                .show(mActivity.getSupportFragmentManager());
    }

    /**
     * Same flow as showModifyStringDialog, but the field takes decimal numbers such as 12.5. The
     * value still reaches the listener as a String, so parsing is left to the listener.
     */
    public void showRechargeDialog(Context context, String title, String hint, OnStringClickListener nickListener){
        BaseActivity mActivity = (BaseActivity) context;
        modifyDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_userinfo_nick)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ((TextView)(holder.getView(R.id.tv_title))).setText(title);
                        EditText edit = holder.getView(R.id.et_str);
                        // OR-ing the number class with the decimal flag lets the keyboard offer a
                        // decimal point. Without the flag, only digits could be entered.
                        edit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        edit.setHint(hint);
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                modifyDialog.dismiss();
                            }
                        });
                        holder.getView(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String str = ((EditText)(holder.getView(R.id.et_str))).getText().toString();
                                if (TextUtils.isEmpty(str)){
                                    ToastUtil.TextToast(context,"修改内容不能为空");
                                }else {
                                    nickListener.modifyNick(str);
                                    modifyDialog.dismiss();
                                }

                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(true)
                .show(mActivity.getSupportFragmentManager());
    }

    /**
     * Same again, with a whole-number field.
     */
    public void showchargeDialog(Context context, String title, String hint, OnStringClickListener nickListener){
        BaseActivity mActivity = (BaseActivity) context;
        modifyDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_userinfo_nick)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ((TextView)(holder.getView(R.id.tv_title))).setText(title);
                        EditText edit = holder.getView(R.id.et_str);
                        // TYPE_CLASS_NUMBER alone, with neither the decimal nor the signed flag,
                        // so 12 can be typed but not 12.5 or -12.
                        edit.setInputType(InputType.TYPE_CLASS_NUMBER);

                        edit.setHint(hint);
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                modifyDialog.dismiss();
                            }
                        });
                        holder.getView(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String str = ((EditText)(holder.getView(R.id.et_str))).getText().toString();
                                if (TextUtils.isEmpty(str)){
                                    ToastUtil.TextToast(context,"修改内容不能为空");
                                }else {
                                    nickListener.modifyNick(str);
                                    modifyDialog.dismiss();
                                }

                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(true)
                .show(mActivity.getSupportFragmentManager());
    }
}
