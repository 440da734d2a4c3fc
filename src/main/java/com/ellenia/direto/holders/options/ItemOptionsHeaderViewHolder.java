/*
 * Draws the top row of an item's options list: the item's image, when it has one, loaded with
 * Glide and stretched to its container, plus the item's description. bind() first detaches what an
 * earlier bind left on this recycled holder, then picks one of two looks. With an image, the
 * container turns transparent and a tap on the image opens it through IntentsFactory; without one,
 * the image and curtain are hidden and the container takes the header color.
 */
package com.ellenia.direto.holders.options;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DeliveryImageUrl;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.GlideListenerIdlingResource;
import com.ellenia.lugs.R;

public class ItemOptionsHeaderViewHolder extends BaseViewHolder implements View.OnClickListener {
    private static int layoutRes = R.layout.item_options_header;
    private final BaseFragment fragment;
    private ItemOptionsAdapter.Header header;
    private GlideListenerIdlingResource.Listener idlingListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.item_image)
    ImageView imageView;
    @BindView(R.id.black_curtain)
    View mCurtain;
    @BindView(R.id.item_description)
    TextView descriptionView;

    @Override
    public final void bind(Object object) {
        header = (ItemOptionsAdapter.Header) object;

        // The previous load's listener is dropped here; a new one is made only when an image is
        // loaded.
        if (idlingListener != null) {
            idlingListener = null;
        }
        // A recycled holder may still carry the listener from its earlier item, which would resize
        // views for that item.
        if (layoutListener != null) {
            mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        if (!header.item.getImageUrl().isEmpty()) {
            imageView.setVisibility(View.VISIBLE);

            // A fresh listener for each load is handed to Glide; the placeholder uses the header
            // color, so the slot is tinted while the image loads.
            idlingListener = GlideListenerIdlingResource.createListener();
            Glide.with(fragment)
                    .load(new DeliveryImageUrl(header.item.getImageUrl()))
                    .placeholder(new ColorDrawable(ColorUtil.parseColor(header.color)))
                    .centerCrop()
                    .listener(idlingListener).into(imageView);
            imageView.setOnClickListener(this);

            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each bind replaces layoutListener, so a listener from an older bind that
                    // still fires only unregisters itself.
                    if (this != layoutListener) {
                        mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        return;
                    }
                    // Example: a container 600 px tall with 16 px top padding and a 400 px image
                    // gives 600 > 416, so the image, curtain and container all get 584 and the
                    // listener removes itself. While the test fails, the listener stays registered
                    // and checks again on each layout pass.
                    if (mContainer.getHeight() > (imageView.getHeight() + mContainer.getPaddingTop())) {
                        // Makes the image and the black curtain height match the container height.
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.height = mContainer.getHeight() - mContainer.getPaddingTop();
                        imageView.setLayoutParams(lp);
                        ViewGroup.LayoutParams lp1 = mCurtain.getLayoutParams();
                        lp1.height = mContainer.getHeight() - mContainer.getPaddingTop();
                        mCurtain.setLayoutParams(lp1);
                        ViewGroup.LayoutParams lp2 = mContainer.getLayoutParams();
                        lp2.height = mContainer.getHeight() - mContainer.getPaddingTop();
                        mContainer.setLayoutParams(lp2);
                        mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            };
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

            // The curtain shows only when the item has both an image and a description.
            if (!header.item.getDescription().isEmpty()) {
                mCurtain.setVisibility(View.VISIBLE);
            } else {
                mCurtain.setVisibility(View.GONE);
            }

            mContainer.setBackgroundColor(Color.TRANSPARENT);
        } else {
            imageView.setVisibility(View.GONE);
            mCurtain.setVisibility(View.GONE);
            // With no image, the header color fills the container instead.
            mContainer.setBackgroundColor(ColorUtil.parseColor(header.color));
        }

        if (header.item.getDescription().isEmpty()) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(header.item.getDescription());
        }
    }

    private ItemOptionsHeaderViewHolder(View itemView, BaseFragment fragment) {
        super(itemView);

        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    public static BaseViewHolder<ItemOptionsAdapter.AdapterItem> create(ViewGroup parent, BaseFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);

        return new ItemOptionsHeaderViewHolder(itemView, fragment);
    }

    @Override
    public void onClick(View v) {
        // Reached only through the image, whose listener is set in the image branch of bind(); it
        // opens the bound item's image URL.
        fragment.startActivity(IntentsFactory.createImageIntent(
                fragment.getActivity(),
                header.item.getImageUrl()));
    }
}
