/*
 * Supplies pages to an LMBanners banner, turning each BannerEntity into an inflated page whose
 * image Glide loads from the entity's picture URL. Tapping the image forwards the page position,
 * content URL and title to the OnPagerItemClickListener, if one was supplied.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrevan.R;
import com.zalrevan.bean.BannerEntity;
import com.zalrevan.listener.OnPagerItemClickListener;

public class UrlImgAdapter implements LBaseAdapter<BannerEntity> {


    private Context mContext;
    private OnPagerItemClickListener mListener = null;
    private boolean mIsGuide = false;

    public UrlImgAdapter(Context context, OnPagerItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public UrlImgAdapter(Context context, OnPagerItemClickListener listener, boolean isGuide) {
        this.mContext = context;
        this.mListener = listener;
        this.mIsGuide = isGuide;
    }

    @Override
    public View getView(LMBanners lBanners, Context context, final int position, final BannerEntity data) {
        // With a null root, layout_ attributes on the layout's root view are not applied against
        // any parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.descover_pager_title, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.id_image);
        // A null picture URL makes the startsWith call below throw a NullPointerException.
        String imageUrl = data.getTweetPicture();
        if (!imageUrl.startsWith("http")) {
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the resized image on disk, so
        // showing the page again can skip the download.
        Glide.with(mContext).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if (mListener != null) {
                    mListener.OnPagerItemClick(position, data.getContentUrl(), data.getTweetTitle());
                }
            }
        });
        return view;
    }
}
