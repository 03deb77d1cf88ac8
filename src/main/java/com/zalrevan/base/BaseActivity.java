package com.zalrevan.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.zalrevan.data_manager.AppManager;

/**
 * Base of every screen. The subclass sets its layout with setContentView(R.layout.x) in onCreate;
 * the base then binds the layout's views (ButterKnife) and calls initUI, so initUI can use every
 * bound field. The activity is pushed on ActivityStackManager when created and popped when
 * destroyed; a right swipe from the left edge closes it unless isSupportSwipeBack says no.
 */
public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate,
        TakePhoto.TakeResultListener {

    protected final String TAG = getClass().getSimpleName();
    /**
     * This activity itself, for listeners and inner classes that need the screen as a Context.
     */
    protected BaseActivity mActivity;
    protected BGASwipeBackHelper mSwipeBackHelper;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper wraps the window's callbacks, so it is set up before any view exists.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityStackManager.getScreenManager().pushActivity(this);
    }

    /**
     * Called once the layout is set and its views are bound.
     */
    protected abstract void initUI();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Logged in means a login token and the logged-in user are both stored.
     */
    protected boolean isLogin() {
        return !TextUtils.isEmpty(AppManager.getToken()) && AppManager.getUserInfo() != null;
    }

    /**
     * Hands bundle back to the screen that started this one for a result, as RESULT_OK. The caller
     * finishes the activity itself.
     */
    protected void setResultSuc(Bundle bundle) {
        setResult(RESULT_OK, new Intent().putExtras(bundle));
    }

    /**
     * The screens that take pictures pass onCreate, onSaveInstanceState and onActivityResult on to
     * it themselves; its results come back to takeSuccess, takeFail and takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Screens that must not close by swiping return false.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // A swipe in progress owns the gesture; back is ignored until it ends.
        if (mSwipeBackHelper != null && mSwipeBackHelper.isSliding()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change recreates the screen under the same task entry: only a screen
        // that is really going away leaves the stack (popActivity also finishes it).
        if (!isChangingConfigurations()) {
            ActivityStackManager.getScreenManager().popActivity(this);
        }
    }
}
