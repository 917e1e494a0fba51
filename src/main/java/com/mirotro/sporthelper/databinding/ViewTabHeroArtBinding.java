/*
 * Binds the tab hero area: a FrameLayout root holding a media host FrameLayout, an image and a
 * subtitle. inflate loads the layout detached, attaches it when requested, and passes the root to
 * bind. bind looks up the three children in a fixed order and builds the binding only when all are
 * found.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

/**
 * Layout {@code R.layout.view_tab_hero_art}：
 * 顶部 Hero 区域：{@code ivHeroImage}（图片）、{@code heroMediaHost}（媒体容器）、{@code tvHeroSubtitle}（副标题）。
 */
public final class ViewTabHeroArtBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Exposed as a FrameLayout, so callers can add child views to it; nothing is added to it here.
     */
    @NonNull
    public final FrameLayout heroMediaHost;

    @NonNull
    public final ImageView ivHeroImage;

    @NonNull
    public final TextView tvHeroSubtitle;

    private ViewTabHeroArtBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout heroMediaHost,
            @NonNull ImageView ivHeroImage,
            @NonNull TextView tvHeroSubtitle) {
        this.rootView = rootView;
        this.heroMediaHost = heroMediaHost;
        this.ivHeroImage = ivHeroImage;
        this.tvHeroSubtitle = tvHeroSubtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabHeroArtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added with addView, so parent must be non-null in
     * that case.
     */
    @NonNull
    public static ViewTabHeroArtBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tab_hero_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabHeroArtBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup break out with id still set to that view. One
        // throw then reports the first missing child: for example iv_hero_image when the host
        // exists but the image does not.
        int id;
        missingId: {
            id = R.id.hero_media_host;
            FrameLayout heroMediaHost = ViewBindings.findChildViewById(rootView, id);
            if (heroMediaHost == null) {
                break missingId;
            }

            id = R.id.iv_hero_image;
            ImageView ivHeroImage = ViewBindings.findChildViewById(rootView, id);
            if (ivHeroImage == null) {
                break missingId;
            }

            id = R.id.tv_hero_subtitle;
            TextView tvHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeroSubtitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ViewTabHeroArtBinding((FrameLayout) rootView, heroMediaHost, ivHeroImage, tvHeroSubtitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
