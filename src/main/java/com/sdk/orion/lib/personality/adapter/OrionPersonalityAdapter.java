/*
 * Feeds a ViewPager one ImageView per page. Each view is built when the pager asks for a position
 * and removed when the pager drops it. putData replaces the whole role list and tells the pager to
 * rebuild. Whenever any role is held, the page count is fixed at the MAX_VALUE constant, so the
 * pager can move far in either direction while positions wrap onto the list by modulo.
 */
package com.sdk.orion.lib.personality.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.PersonalityBean;
import com.sdk.orion.lib.personality.R;
import com.sdk.orion.lib.personality.utils.OrionPersonalityParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The personality roles as an endless carousel: OrionPersonalityParams.MAX_VALUE pages, page p
 * showing role p % count (its avatar; the default avatar while it loads or when it can't be loaded).
 */
public class OrionPersonalityAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Owned list. putData clears it and refills it from the given elements, so later changes to
     * the caller's list object don't reach the adapter.
     */
    private final List<PersonalityBean> mList = new ArrayList<>();

    public OrionPersonalityAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is treated as empty, which drops the count to 0.
     */
    public void putData(List<PersonalityBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero when empty is required, because instantiateItem takes position modulo mList.size(),
        // and that would divide by zero. With 3 roles, position 7 gives 7 % 3 = 1, the second
        // role.
        return mList.isEmpty() ? 0 : OrionPersonalityParams.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the page view itself, so identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PersonalityBean bean = mList.get(position % mList.size());
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(bean.getName());
        // Glide loads asynchronously into the view. The placeholder stays until the avatar
        // arrives.
        Glide.with(mContext).load(bean.getAvatar2()).placeholder(R.drawable.orion_sdk_base_ic_default_avatar).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
