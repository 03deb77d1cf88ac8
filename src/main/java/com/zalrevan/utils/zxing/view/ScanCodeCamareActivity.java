/*
 * Hosts a code-scanning screen that hands the camera work to a presenter and returns the scanned
 * text to the caller. onCreate initialises CameraManager, finds the viewfinder and creates the
 * presenter. Pause, resume and destroy are forwarded to the presenter, and resume also passes it
 * the preview SurfaceView. The presenter reports back through returnResult, which either shows a
 * toast or sets the "data" extra with RESULT_OK, then finishes the activity.
 */
package com.zalrevan.utils.zxing.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.utils.zxing.camera.CameraManager;

public class ScanCodeCamareActivity extends BaseActivity implements ScanCodeCamareView {

    private ViewfinderView viewfinderView;//自定义扫描界面
    private ScanCodeCamarePresenter scanCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.scancode_layout);
        CameraManager.init(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        scanCodePresenter = new ScanCodeCamarePresenterImpl(this);

        // The button only forwards to the presenter's camareLightState; the activity keeps no
        // light state itself.
        findViewById(R.id.btn_manual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCodePresenter.camareLightState();
            }
        });

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onPause(){
        super.onPause();
        scanCodePresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface is looked up again on each resume so the presenter always gets the current
        // preview view.
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        scanCodePresenter.onResume(surfaceView);

    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        scanCodePresenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void returnResult(String result) {

        LogUtil.error("returnResult",""+result);
        //处理解码结果，并回传给调用方
        if (TextUtils.isEmpty(result)){
            ToastUtil.TextToast(this,"Scan Faild");
        } else{

            try{
                // For "x?connector=AB12", split gives ["x?connector", "AB12"], so "AB12" is
                // returned. Only the part between the first and second "=" is kept. With no "=",
                // array[1] throws, the catch swallows it, and the full text is returned.
                if (0 <= result.indexOf("connector")){

                    String[] array = result.split("=");
                    result = array[1];

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("data", result);
            setResult(RESULT_OK, resultIntent);
        }

        // The activity finishes on both paths. On empty input no result is set, so the caller gets
        // the default RESULT_CANCELED with no data.
        finish();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Delegates a redraw of the scan frame to the viewfinder view found in onCreate.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

}
