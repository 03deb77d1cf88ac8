/*
 * Runs a feedback screen with a code-scan button, a picture slot and a submit button. The picture
 * slot opens a dialog that chooses camera or gallery. Each choice goes through MPermissions with
 * request code 1 or 2, and a grant calls doPic, which sets up TakePhoto compression and starts
 * either a capture with crop or a gallery pick. TakePhoto reports back to takeSuccess, which
 * decodes the file at half size into ivSubpic. The activity forwards its lifecycle and result
 * calls to getTakePhoto(). Submit only shows a toast and goes back.
 */
package com.zalrevan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.Constants;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.presenter.BasePresenter;
import com.zalrevan.utils.StorageUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.io.File;

public class RoastActivity extends BaseMvpActivity{

    @Bind(R.id.btn_scancode)
    Button btnScancode;
    @Bind(R.id.iv_subpic)
    ImageView ivSubpic;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;

    /**
     * Holds the picture shown in ivSubpic so onDestroy can recycle it.
     */
    private Bitmap mBitmap = null;
    /**
     * These values must match the codes 1 and 2 used in the permission proxy's switch statements.
     */
    private static final int REQUECT_CODE_CRAMER = 1;
    private static final int REQUECT_CODE_LOCALIMAGE = 2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing the bundle lets TakePhoto restore the state it saved in onSaveInstanceState.
        getTakePhoto().onCreate(bundle);
        setContentView(R.layout.activity_roast_layout);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter.
        return null;
    }

    @Override
    protected void initUI() {
        tvTitle.setText("吐槽有礼");
    }

    @OnClick({R.id.btn_scancode, R.id.iv_subpic, R.id.tv_back, R.id.btn_submit})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_submit:
                ToastUtil.TextToast(mActivity, "提交成功");
                // Submit sends nothing; it shows the success toast and navigates back.
                mSwipeBackHelper.backward();
                break;
            case R.id.btn_scancode:
                // The result comes back through onActivityResult, which puts the "data" text on
                // the scan button.
                IntentUtils.gotoScanActivity(mActivity, ScanCodeCamareActivity.class, Constants.REQUESTCAMARE);
                break;
            case R.id.iv_subpic:
                String[] items = {"拍摄图片", "从相册获取"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);
                alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i)
                        {
                            case 0:
                                // The permissions are requested only if neither check needs a
                                // rationale. Otherwise the request is left to whyNeedCramer, which
                                // the proxy maps to rationale code 1 and which requests the same
                                // two permissions.
                                if (!MPermissions.shouldShowRequestPermissionRationale(RoastActivity.this,
                                        Manifest.permission.CAMERA,REQUECT_CODE_CRAMER)
                                        && !MPermissions.shouldShowRequestPermissionRationale(RoastActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_CRAMER))
                                {
                                    MPermissions.requestPermissions(RoastActivity.this, REQUECT_CODE_CRAMER,
                                            android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                                break;
                            case 1:
                                // This mirrors the camera case for storage alone, and the
                                // rationale path goes through whyNeedWriteLocal.
                                if (!MPermissions.shouldShowRequestPermissionRationale(RoastActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_LOCALIMAGE))
                                {
                                    MPermissions.requestPermissions(RoastActivity.this, REQUECT_CODE_LOCALIMAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                                break;
                                default:
                                    break;
                        }
                    }
                });
                alertBuilder.create().show();
                break;
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
                default:
                    break;
        }
    }

    private void showImg(String uri)
    {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // An inSampleSize of 2 halves both dimensions, so a 1600×1200 file decodes to 800×600, a
        // quarter of the pixels.
        option.inSampleSize = 2;
        mBitmap = BitmapFactory.decodeFile(uri, option);
        ivSubpic.setImageBitmap(mBitmap);
    }

    @Override
    public void takeSuccess(TResult result) {
        // TakePhoto hands back the path of the resulting file, which is decoded and shown.
        showImg(result.getImage().getPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
        Log.w("info","用户取消");
    }

    @ShowRequestPermissionRationale(REQUECT_CODE_CRAMER)
    public void whyNeedCramer()
    {
        MPermissions.requestPermissions(this, REQUECT_CODE_CRAMER,
                Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions receives the result first so it can call the proxy's grant or denied method
        // for this request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void doPic(int flag)
    {
        // The file name comes from the current time in milliseconds, under a temp folder in the
        // cache directory; missing parent folders are created first.
        File file=new File(StorageUtils.getCacheDirectory(this), "/temp/"+System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
        {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Output is limited to 50*1024 = 51200 bytes and 800 pixels.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50*1024).setMaxPixel(800).create();
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Flag 1 captures into imageUri with crop, and flag 2 picks from the gallery without using
        // imageUri. Any other flag only creates the folder.
        if (flag == REQUECT_CODE_CRAMER)
        {
            getTakePhoto().onEnableCompress(compressConfig, false);
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
        }
        else if (flag == REQUECT_CODE_LOCALIMAGE)
        {
            getTakePhoto().onEnableCompress(compressConfig, false);
            getTakePhoto().onPickFromGallery();
        }
    }

    @PermissionGrant(REQUECT_CODE_CRAMER)
    public void requestCramerSuccess()
    {
        // Exceptions from the camera path are printed and not rethrown, so the screen stays open
        // with no picture.
        try {
            doPic(REQUECT_CODE_CRAMER);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @PermissionDenied(REQUECT_CODE_CRAMER)
    public void requestCramerFailed()
    {
        ToastUtil.TextToast(this, "权限获取失败");
    }

    @ShowRequestPermissionRationale(REQUECT_CODE_LOCALIMAGE)
    public void whyNeedWriteLocal()
    {
        MPermissions.requestPermissions(this, REQUECT_CODE_LOCALIMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUECT_CODE_LOCALIMAGE)
    public void requestWriteLocalSuccess()
    {
        doPic(REQUECT_CODE_LOCALIMAGE);
    }

    @PermissionDenied(REQUECT_CODE_LOCALIMAGE)
    public void requestWriteLocalFailed()
    {
        ToastUtil.TextToast(this, "权限获取失败");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saving the TakePhoto state here pairs with the restore call in onCreate when the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first and handles its own request codes; the scan result is
        // handled after it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUESTCAMARE && resultCode == RESULT_OK)
        {
            // A successful scan returns its text under the "data" extra, and that text replaces
            // the scan button's label.
            btnScancode.setText(data.getStringExtra("data"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null)
        {
            // Recycling frees the bitmap's pixel memory, and the reference is cleared so nothing
            // can draw the recycled bitmap.
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
    }
}
