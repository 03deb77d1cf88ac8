/*
 * Home screen: it hides the back button, fills an image banner from three fixed URLs through a
 * Glide loader, and routes taps on nine entry views. Most entries open an activity through
 * JumpUtil. One entry only shows a toast, one places a phone call after a permission check, and
 * four open JustShowActivity with a status value that chooses its title.
 */
package com.zalrevan.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpFragment;
import com.zalrevan.contract.home.IHomeView;
import com.zalrevan.presenter.home.HomePresenter;
import com.zalrevan.ui.find.FindActivity;
import com.zalrevan.widget.GlideImageLoader;
import com.dorrotix.libs.utils.JumpUtil;
import com.dorrotix.libs.utils.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView {
    Intent intent;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.banner)
    Banner banner;
    List<String> list=new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected HomePresenter createPresenter() {
        if(mPresenter==null){
            mPresenter=new HomePresenter(this);
        }
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home,container,false);
        return view;
    }

    @Override
    protected void initUI() {
        mBack.setVisibility(View.GONE);
        mTitle.setText("首页");
        // The list is cleared first, so running initUI again does not add the banner images twice.
        list.clear();
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548675603419&di=59790400a03e790fadb736ee845b7858&imgtype=0&src=http%3A%2F%2Fimage05.71.net%2Fimage05%2F62%2F18%2F01%2F83%2Fdd578b3c-25d1-41b9-8808-4bf69daffb6f.jpg");
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548675387310&di=2d1ba75a9f901d8eb074801483ca8396&imgtype=0&src=http%3A%2F%2Fwww.renhe.cn%2Foffer%2Fpics%2F1564028.jpg");
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548675652548&di=1dece474ef13e41517a495d251b026ab&imgtype=0&src=http%3A%2F%2Fimg0.pcauto.com.cn%2Fpcauto%2F1502%2F27%2F5983899_img_3278_thumb.jpg");
        // The image loader is set before start, so the banner has it when it builds its pages from
        // the URLs.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.start();
    }
    /**
     * A single bundle is shared by the four JustShowActivity entries. Each entry writes the same
     * "status" key, so only the value from the latest tap is present when the screen opens.
     */
    Bundle bundle=new Bundle();
    @OnClick({R.id.line1,R.id.line2,R.id.line3,R.id.line4,R.id.line5,R.id.line6
    ,R.id.line7,R.id.line8,R.id.line9})
    public void onClick(View v) {
        // Entries line6 to line9 differ only in the status value they send, and line3 only shows a
        // toast.
        switch (v.getId()){
            case R.id.line1:
                JumpUtil.overlay(getActivity(), FindActivity.class);
                break;
            case R.id.line2:
                JumpUtil.overlay(getActivity(),RechargeActivity.class);
                break;
            case R.id.line3:
                ToastUtils.showShort("敬请期待");
                break;
            case R.id.line4:
                JumpUtil.overlay(getActivity(),CollectActivity.class);
                break;
            case R.id.line5:
                // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                // permission. If it is missing, it is requested and the tap ends, so the user taps
                // again after granting.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The permission result goes to the activity's permission callback with this
                    // request code.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1002);
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + "15100000000"));
                startActivity(intent);
                break;
            case R.id.line6:
                bundle.putString("status","1");//租车服务
                JumpUtil.overlay(getActivity(),JustShowActivity.class,bundle);
                break;
            case R.id.line7:
                bundle.putString("status","2");//合作建站
                JumpUtil.overlay(getActivity(),JustShowActivity.class,bundle);
                break;
            case R.id.line8:
                bundle.putString("status","3");//网约招募
                JumpUtil.overlay(getActivity(),JustShowActivity.class,bundle);
                break;
            case R.id.line9:
                bundle.putString("status","4");//操作指南
                JumpUtil.overlay(getActivity(),JustShowActivity.class,bundle);
                break;
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }
}
