/*
 * Builds the two-page pager in initUI and keeps the tab titles' selected state in step with the
 * shown page. A tap on a title moves the pager, and the pager's page change then marks the title,
 * so swipes and taps both end in selectTab. The presenter is created once and reused.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.mine.IOrderView;
import com.zalrevan.fragment.FragmentOrderList;
import com.zalrevan.fragment.FragmentOrderListing;
import com.zalrevan.presenter.mine.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders screen: two tabs in a ViewPager, finished orders (FragmentOrderList) and running charges
 * (FragmentOrderListing). A tab title or a swipe switches the page.
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements IOrderView {

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_order_finished)
    TextView tvOrderFinished;
    @Bind(R.id.tv_order_charging)
    TextView tvOrderCharging;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    protected OrderPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new OrderPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
        mTitle.setText("我的订单");
        // Position 0 is finished orders and 1 is running charges; selectTab and onClick use the
        // same numbering.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentOrderList.newInstance());
        fragments.add(FragmentOrderListing.newInstance());
        // FragmentPagerAdapter asks getItem only for pages the fragment manager does not hold yet,
        // so after a recreation the restored fragments are used, not the new ones in this list.
        vpOrder.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Setting the adapter does not call onPageSelected for the first page, so tab 0 is marked
        // here.
        selectTab(0);
    }

    /**
     * The selected tab title is drawn in its selected state (text_tab and bg_tab_item).
     */
    private void selectTab(int position) {
        // For position 1 only tvOrderCharging is selected; any position other than 0 or 1 would
        // clear both titles.
        tvOrderFinished.setSelected(position == 0);
        tvOrderCharging.setSelected(position == 1);
    }

    @OnClick({R.id.tv_back, R.id.tv_order_finished, R.id.tv_order_charging})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_order_finished:
                // If page 0 is already showing, onPageSelected does not fire and the tabs stay as
                // they are.
                vpOrder.setCurrentItem(0);
                break;
            case R.id.tv_order_charging:
                vpOrder.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
