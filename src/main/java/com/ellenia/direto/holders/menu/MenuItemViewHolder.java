/*
 * Renders one menu item row in a store's menu and adds that item to the cart when tapped. The
 * static factory inflates the row layout and builds the holder. The constructor stores the
 * fragment and analytics, precomputes a price color and binds the views. bind fills the row from
 * an adapter item and chooses greyed-out styling, click handling and image loading. onClick passes
 * the stored item to the fragment's StorePresenter, so a click acts on whatever item was bound
 * last.
 */
package com.ellenia.direto.holders.menu;

import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.DeliveryImageUrl;
import com.ellenia.direto.fragments.StoreFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.lugs.R;

public class MenuItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Static and non-final, so it is read by create for every holder inflated through it.
     */
    protected static int layoutRes = R.layout.menu_item;

    /**
     * Inflates against parent so the layout params resolve, but with attachToRoot false, which
     * leaves attaching the row to the list that owns the holder.
     */
    public static MenuItemViewHolder create(final ViewGroup parent, StoreFragment fragment, Analytics analytics) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new MenuItemViewHolder(v, fragment, analytics);
    }

    @BindView(R.id.menu_item_content) public View content;
    @BindView(R.id.item_image) public ImageView image;
    @BindView(R.id.item_name) TextView name;
    @BindView(R.id.item_description) TextView description;
    @BindView(R.id.item_status_price) TextView statusOrPrice;
    @BindView(R.id.starting_at) public TextView startingAt;
    /**
     * Used only by onClick to reach the fragment's presenter.
     */
    private final StoreFragment fragment;
    private final Analytics analytics;
    /**
     * Computed once in the constructor. It is reapplied for available items so that a reused row
     * previously shown in red gets the normal price color back.
     */
    private int defaultPriceColor;

    /**
     * Set by bind and read by onClick; it stays null until the first bind.
     */
    private MenuAdapter.AdapterItem item;

    @Override
    public final void bind(Object item) {
        // Throws ClassCastException if the row passed in is not an AdapterItem.
        this.item = (MenuAdapter.AdapterItem) (MenuAdapter.ItemRow) item;
        Application application = DeliveryApplication.getInstance();

        name.setText(this.item.item.getName());
        description.setText(this.item.item.getDescription());

        // Items in short supply or unavailable are shown greyed out
        final boolean unavailable = this.item.item.getStatus().equals("SHORT_SUPPLY") || this.item.item.getStatus().equals("UNAVAILABLE");

        // The prefix shows only for available items with the CUSTOM price type. For example, a
        // CUSTOM item marked UNAVAILABLE hides it. Calling equals on the literal tolerates a null
        // price type.
        if (!unavailable && "CUSTOM".equals(this.item.item.getPriceType()))
            startingAt.setVisibility(View.VISIBLE);
        else
            startingAt.setVisibility(View.GONE);

        // Each property set in one branch is also set in the other, because holders are reused and
        // must not keep the previous row's alpha, background, color or click state.
        if (unavailable) {
            image.setAlpha(0.5f);
            name.setAlpha(0.7f);
            description.setAlpha(0.7f);
            content.setBackgroundColor(ContextCompat.getColor(application, R.color.almost_white));
            statusOrPrice.setTextColor(ContextCompat.getColor(application, R.color.red));
            statusOrPrice.setText(application.getString(R.string.short_supply));

            // An unavailable item stays tappable only if it has options. With null or empty
            // options the row becomes unclickable and its listener is dropped.
            if (this.item.item.getOptions() == null || this.item.item.getOptions().isEmpty()) {
                content.setClickable(false);
                content.setOnClickListener(null);
            } else {
                content.setClickable(true);
                content.setOnClickListener(this);
            }
        } else {
            image.setAlpha(1.0f);
            name.setAlpha(1.0f);
            description.setAlpha(1.0f);
            content.setBackgroundColor(ContextCompat.getColor(application, R.color.white));
            statusOrPrice.setTextColor(defaultPriceColor);
            statusOrPrice.setText(this.item.item.getFormattedPrice());
            content.setClickable(true);
            content.setOnClickListener(this);
        }

        // An empty URL hides the image. Otherwise Glide shows the placeholder color until the
        // center-cropped image arrives.
        if (this.item.item.getImageUrl().isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(name.getContext())
                    .load(new DeliveryImageUrl(this.item.item.getImageUrl()))
                    .placeholder(R.color.image_placeholder)
                    .centerCrop()
                    .into(image);
        }
    }

    private MenuItemViewHolder(final View v, StoreFragment fragment, Analytics analytics) {
        super(v);
        this.fragment = fragment;
        this.analytics = analytics;
        // Requires the fragment to be attached, since getActivity supplies the context for the
        // color lookup.
        int colorPrimary = ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary);
        defaultPriceColor = ColorUtil.mix(colorPrimary, 0xFFFFFF);
        // Until this runs, every @BindView field is null, so it must finish before bind is
        // called.
        ButterKnife.bind(this, v);
    }

    /**
     * Relies on bind having run, because item is null before that.
     */
    @Override
    public void onClick(View view) {
        ((StorePresenter) fragment.presenter).addItemToCart(item.item);
    }
}
