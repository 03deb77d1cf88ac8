/*
 * Hosts a bottom tab bar whose radio buttons swap four fragments in and out of one container, plus
 * a separate send button outside the radio group. The send button clears the radio selection and
 * highlights itself before opening ScanActivity, while any tab change greys it again. The two
 * handlers share the send icon and text, so the order of their calls decides which colour wins. A
 * quick second back press ends every activity and the process, and at startup it asks for
 * whichever location and phone-state permissions are not yet granted.
 */
package com.zalrevan.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevan.MApplication;
import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.ui.find.FindFragment;
import com.zalrevan.ui.home.HomeFragment;
import com.zalrevan.ui.message.MessageFragment;
import com.zalrevan.ui.mine.MineFragment;
import com.zalrevan.ui.scan.ScanActivity;
import com.dorrotix.libs.utils.JumpUtil;
import com.dorrotix.libs.utils.Toasts;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_tab)
    RadioGroup mRadioGroup;
    @BindView(R.id.send_rl)
    RelativeLayout mSendrl;
    @BindView(R.id.send_igv)
    ImageView mSendImg;
    @BindView(R.id.send_tv)
    TextView mSendTv;

    /**
     * Tab fragments live at indices 0 to 3, and onCheckedChanged picks them by index rather than
     * by field.
     */
    private Fragment[] mFragments;
    private HomeFragment mHomefragment;
    private FindFragment mFindFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initUI() {
        // The listener is registered before the check call further down, so that call also runs
        // onCheckedChanged, which swaps in the home fragment again and greys the send button.
        mRadioGroup.setOnCheckedChangeListener(this);
        mHomefragment = new HomeFragment();
        mFindFragment = new FindFragment();
        mMessageFragment = new MessageFragment();
        mMineFragment = new MineFragment();
        mFragments = new Fragment[5];
        mFragments[0] = mHomefragment;
        mFragments[1] = mFindFragment;
        mFragments[2] = mMessageFragment;
        mFragments[3] = mMineFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Shows the home fragment straight away so the container is not empty before any tab
        // event.
        fragmentTransaction.replace(R.id.content_frag, mFragments[0]);
        fragmentTransaction.commit();
        mRadioGroup.check(R.id.main_rb);
        mSendrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck itself fires onCheckedChanged with -1, which hits the default branch
                // and greys the send button, so the two lines below must come after it to turn the
                // button green.
                mRadioGroup.clearCheck();
                mSendImg.setImageResource(R.mipmap.send_tab);
                mSendTv.setTextColor(getResources().getColor(R.color.RGB_009900));
                JumpUtil.overlay(MainActivity.this, ScanActivity.class);
            }
        });
        getLocationPermissions();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each tab id selects the fragment at a fixed array index; any other id, including -1 from
        // clearCheck, leaves the transaction empty so the current fragment stays.
        switch (i) {
            case R.id.main_rb:
                fragmentTransaction.replace(R.id.content_frag, mFragments[0]);
                break;
            case R.id.friend_rb:
                fragmentTransaction.replace(R.id.content_frag, mFragments[2]);
                break;
            case R.id.message_rb:
                fragmentTransaction.replace(R.id.content_frag, mFragments[1]);
                break;
            case R.id.info_rb:
                fragmentTransaction.replace(R.id.content_frag, mFragments[3]);
                break;
            default:
                break;
        }
        // Runs for every tab change, so picking any tab takes the highlight off the send button.
        mSendImg.setImageResource(R.mipmap.send_tab_no);
        mSendTv.setTextColor(getResources().getColor(R.color.RGB_AAB2BD));
        fragmentTransaction.commit();
    }

    /**
     * Time of the last back press; starting at 0 makes the first press fall far outside the 800 ms
     * window.
     */
    private long mKeyDownTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses under 800 ms apart exit: a press at 1000 and one at 1500 differ by
            // 500 and quit, while one at 1900 differs by 900 and only shows the toast again.
            if (System.currentTimeMillis() - mKeyDownTime < 800) {
                isExit = true;
                //结束所有 Activity、退出应用
                MApplication.getInstance().appManager.finishAllActivity();
                // Finishing the tracked activities first lets them close before the process is
                // killed outright.
                System.exit(0);
            } else {
                // Returning true consumes the key, so the first press does not let the default
                // back handling finish this activity.
                isExit = true;
                Toasts.showShort(this, R.string.press_one_more_to_exit);
            }
            // Updated on every back press, so the window is always measured from the most recent
            // press.
            mKeyDownTime = System.currentTimeMillis();
        } else {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    /**
     * Collects only the permissions not yet granted and requests them together in one call, tagged
     * with request code 20 for the result callback.
     */
    private void getLocationPermissions() {
        List<String> permissions = new ArrayList<>();
        /**
         * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
         */
        // 定位精确位置
        if (ContextCompat.checkSelfPermission(MApplication.getAppContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(MApplication.getAppContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(MApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        // With nothing missing no request is made, so granted users see no dialog.
        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 20);
        }


    }
}
