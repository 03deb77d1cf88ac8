/*
 * Fills CarMapActivity's view fields from its layout and wires the clickable views to
 * onViewClicked. bind looks up each view id through the Finder and casts it into the matching
 * activity field. Clickable views get a debounced listener that forwards the view to
 * onViewClicked, which then switches on the view id. unbind nulls every field bind assigned, so it
 * must be called only after bind.
 */
package com.zalrevan.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.zalrevan.R;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

/**
 * The type parameter allows subclasses of CarMapActivity, so the same field and listener wiring
 * serves them too.
 */
public class CarMapActivity$$ViewBinder<T extends CarMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and uses the quoted description
   * to name the field or method in that failure. Every view listed here must therefore exist in
   * activity_carmap.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Reuses one local variable for each lookup, so each castView works on the view found just
    // before it.
    view = finder.findRequiredView(source, R.id.rl_charge_banner, "field 'rlChargeBanner'");
    target.rlChargeBanner = finder.castView(view, R.id.rl_charge_banner, "field 'rlChargeBanner'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs. This keeps double
    // taps from, for example, starting two scan screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share onViewClicked, which tells them apart by view id rather than
        // by which listener fired.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The MapView field is bound here, but its own lifecycle starts only when the activity calls
    // map.onCreate later in initMap.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.iv_locate, "field 'ivLocate'");
    target.ivLocate = finder.castView(view, R.id.iv_locate, "field 'ivLocate'");
    view = finder.findRequiredView(source, R.id.iv_2_mine_center, "field 'iv2MineCenter' and method 'onViewClicked'");
    target.iv2MineCenter = finder.castView(view, R.id.iv_2_mine_center, "field 'iv2MineCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2_charge, "field 'iv2Charge' and method 'onViewClicked'");
    target.iv2Charge = finder.castView(view, R.id.iv_2_charge, "field 'iv2Charge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'llContentView'");
    target.llContentView = finder.castView(view, R.id.ll_content_view, "field 'llContentView'");
    view = finder.findRequiredView(source, R.id.tv_shop_tag, "field 'tvShopTag'");
    target.tvShopTag = finder.castView(view, R.id.tv_shop_tag, "field 'tvShopTag'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tvShopDistance'");
    target.tvShopDistance = finder.castView(view, R.id.tv_shop_distance, "field 'tvShopDistance'");
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.rl_func, "field 'rlFunc'");
    target.rlFunc = finder.castView(view, R.id.rl_func, "field 'rlFunc'");
    view = finder.findRequiredView(source, R.id.tv_charge_address, "field 'tvChargeAddress'");
    target.tvChargeAddress = finder.castView(view, R.id.tv_charge_address, "field 'tvChargeAddress'");
    view = finder.findRequiredView(source, R.id.tv_alternatingcurt, "field 'tvAlternatingcurt'");
    target.tvAlternatingcurt = finder.castView(view, R.id.tv_alternatingcurt, "field 'tvAlternatingcurt'");
    view = finder.findRequiredView(source, R.id.tv_directcurt, "field 'tvDirectcurt'");
    target.tvDirectcurt = finder.castView(view, R.id.tv_directcurt, "field 'tvDirectcurt'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
    // The scrollable bottom panel and its list are bound under the activity's field names
    // mScrollLayout and mRecyclerView, although the list is a ContentListView.
    view = finder.findRequiredView(source, R.id.scroll_down_layout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scroll_down_layout, "field 'mScrollLayout'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_change_dpc, "field 'ivChangeDpc' and method 'onViewClicked'");
    target.ivChangeDpc = finder.castView(view, R.id.iv_change_dpc, "field 'ivChangeDpc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_change_ddc, "field 'ivChangeDdc' and method 'onViewClicked'");
    target.ivChangeDdc = finder.castView(view, R.id.iv_change_ddc, "field 'ivChangeDdc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_collection gets a listener but no field, so the activity can react to taps on it without
    // holding a reference to it.
    view = finder.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_mapnavi is likewise listener-only. Its taps go through the same onViewClicked switch,
    // under the navigation case.
    view = finder.findRequiredView(source, R.id.tv_mapnavi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned. Listeners stay on the views, which are released
   * together with the layout.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that touches these fields would read null, so the
    // activity must stop using them first.
    target.rlChargeBanner = null;
    target.tvBtn = null;
    target.ivMessage = null;
    target.map = null;
    target.ivLocate = null;
    target.iv2MineCenter = null;
    target.iv2Charge = null;
    target.llContentView = null;
    target.tvShopTag = null;
    target.tvShopName = null;
    target.tvShopDistance = null;
    target.llShop = null;
    target.rlFunc = null;
    target.tvChargeAddress = null;
    target.tvAlternatingcurt = null;
    target.tvDirectcurt = null;
    target.tvDistance = null;
    target.tvTelephone = null;
    target.mScrollLayout = null;
    target.mRecyclerView = null;
    target.tvSearch = null;
    target.ivChangeDpc = null;
    target.ivChangeDdc = null;
  }
}
