/*
 * Lets the user choose a new avatar from the camera or the gallery, crop it to a square and
 * preview it. A tap on either option asks for permissions through MPermissions. The outcome comes
 * back through the permission proxy to the annotated methods, and a granted request runs doPic,
 * which starts a TakePhoto capture or gallery pick with crop and compression. TakePhoto reports
 * through takeSuccess, which decodes the image, shows it and keeps it as Base64 in mIconBase64.
 * The lifecycle overrides pass the saved state and activity results to TakePhoto so that its
 * results reach those callbacks.
 */
package com.zalrevan.activity.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.utils.StorageUtils;
import com.zalrevan.utils.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 修改头像界面
 */
public class ModifyIconNewActivity extends BaseActivity implements View.OnClickListener, InvokeListener {

    /**
     * The value 1 has to match case 1 in the permission proxy, which sends its grant, deny and
     * rationale callbacks to the methods annotated with this code.
     */
    private static final int REQUECT_CODE_CRAMER = 1; //相机
    /**
     * The value 2 has to match case 2 in the proxy.
     */
    private static final int REQUECT_CODE_LOCALIMAGE = 2; //本地图片访问权限
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Bind(R.id.show_img_iv)
    ImageView mShowImgIv;

    @Bind(R.id.camare_tv)
    TextView mCamareTv;

    @Bind(R.id.pic_tv)
    TextView mPicTv;

    /**
     * It stays null until takeSuccess has produced an image.
     */
    private String mIconBase64 = null;
    /**
     * This holds the decoded preview so that onDestroy can recycle its pixel memory.
     */
    private Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto receives the saved state before the layout is set, which hands back whatever
        // its onSaveInstanceState call stored.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_icon_new);
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    @Override
    protected void initUI() {

    }

    private void initView() {

        // With no user, or an empty head-icon path, the placeholder is centered and scaled only
        // down, never up. Otherwise the image set in the layout stays.
        if (AppManager.getUserInfo() == null || TextUtils.isEmpty(AppManager.getUserInfo().getHeadIcon())) {
            mShowImgIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mShowImgIv.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.no_pic));
        }

    }

    private void initListener() {
        mCamareTv.setOnClickListener(this);
        mPicTv.setOnClickListener(this);
    }

    private void modifyUserIcon(String strPath) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after recycle means a later pass cannot touch an already
        // recycled bitmap, and System.gc is only a hint to the runtime.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the same bundle before the base class saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets every activity result first, which is how the camera, gallery and crop
        // results turn into the takeSuccess, takeFail or takeCancel calls below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The path is that of the processed image file that TakePhoto produced.
        showImg(result.getImage().getPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
        Log.w("info", "用户取消");
    }


    private void showImg(String strPath) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // A sample size of 2 decodes at half the width and half the height, which is a quarter of
        // the pixels, so an 800x800 file becomes a 400x400 bitmap.
        op.inSampleSize = 2;
        mBitmap = BitmapFactory.decodeFile(strPath, op);
        mShowImgIv.setImageBitmap(mBitmap);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value 35 for this format.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 35, outputStream);
        // The icon is kept as Base64 text of the PNG bytes.
        mIconBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camare_tv:
                // When either check reports that a rationale is due, it goes through the proxy's
                // rationale path to whyNeedCramer, which makes the request. The || stops after the
                // camera check if that one is already true.
                if (MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUECT_CODE_CRAMER)
                        || MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_CRAMER)) {
                } else {
                    MPermissions.requestPermissions(this, REQUECT_CODE_CRAMER, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.pic_tv:
                // The gallery path follows the same rule with the storage permission alone, and
                // reaches whyNeedWriteLocal in the rationale case.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_LOCALIMAGE)) {
                    MPermissions.requestPermissions(this, REQUECT_CODE_LOCALIMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }

    }

    private void doPic(int type) {
        // The file name is built from the current time in milliseconds, so each pick gets a new
        // file under temp in the cache directory. The parent folder is created first so the picker
        // can write there.
        File file = new File(StorageUtils.getCacheDirectory(this), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // The compressed result is limited to 50 * 1024 = 51200 bytes and to 800 pixels on its
        // longer side.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        // A 1:1 aspect forces a square crop, and setWithOwnCrop(true) chooses TakePhoto's own crop
        // screen.
        CropOptions cropOptions = new CropOptions.Builder()
                .setAspectX(1).setAspectY(1)
                .setWithOwnCrop(true).create();

        // A type other than 1 or 2 creates the temp folder but starts nothing.
        if (type == REQUECT_CODE_CRAMER) {
            getTakePhoto().onEnableCompress(compressConfig, false);
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
        } else if (type == REQUECT_CODE_LOCALIMAGE) {
            getTakePhoto().onEnableCompress(compressConfig, false);
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
        }

    }

    /**
     * The proxy calls this for code 1 in the rationale case, and it repeats the same
     * two-permission request with no extra explanation shown.
     */
    @ShowRequestPermissionRationale(REQUECT_CODE_CRAMER)
    public void whyNeedCramer() {
        MPermissions.requestPermissions(this, REQUECT_CODE_CRAMER, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions gets the result first and, through the proxy, calls the grant or denied
        // method for this request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUECT_CODE_CRAMER)
    public void requestCramerSuccess() {
        // Any exception from starting the capture is printed and not rethrown, so the screen stays
        // open. The gallery path below has no such catch.
        try {
            doPic(REQUECT_CODE_CRAMER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @PermissionDenied(REQUECT_CODE_CRAMER)
    public void requestCramerFailed() {

        // After a denial the screen is unchanged, and tapping the option again makes a new
        // request.
        ToastUtil.TextToast(this, "权限获取失败");
    }

    @ShowRequestPermissionRationale(REQUECT_CODE_LOCALIMAGE)
    public void whyNeedWriteLocal() {
        MPermissions.requestPermissions(this, REQUECT_CODE_LOCALIMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUECT_CODE_LOCALIMAGE)
    public void requestWriteLocalSuccess() {
        // This is reached from the proxy's grant call for code 2 and starts the gallery pick with
        // the same crop and compression as the camera path.
        doPic(REQUECT_CODE_LOCALIMAGE);
    }

    @PermissionDenied(REQUECT_CODE_LOCALIMAGE)
    public void requestWriteLocalFailed() {
        ToastUtil.TextToast(this, "权限获取失败");
    }

}
