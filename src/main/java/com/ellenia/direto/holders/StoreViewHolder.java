/*
 * Shows one store in a list row. bind casts the item to Store, and showStore loads the category
 * image, fills the name and address, and keeps the store for clicks. A tap starts the activity
 * that IntentsFactory builds for that store, using the fragment passed in at construction.
 */
package com.ellenia.direto.holders;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DeliveryImageUrl;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.utils.GlideListenerIdlingResource;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;

public class StoreViewHolder extends BaseViewHolder
implements View.OnClickListener {
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.logo_image)
    ImageView mLogoImage;
    @BindView(R.id.name)
    TextView mName;
    private Store store;
    private BaseFragment fragment;

    public StoreViewHolder(View view, BaseFragment baseFragment) {
        super(view);
        ButterKnife.bind(this, view);
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = IntentsFactory.createStoreIntent(this.fragment.getActivity(), this.store);
        intent.addFlags(0x14000000);
        this.fragment.startActivity(intent);
    }

    @Override
    public final void bind(Object object) {
        this.showStore((Store)object);
    }

    public final void showStore(Store store) {
        // The placeholder colour comes from the store settings; Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it understands.
        Glide.with(this.itemView.getContext()).load(new DeliveryImageUrl(store.getCategory())).centerCrop().placeholder(new ColorDrawable(Color.parseColor(store.getSettings().getColor()))).listener(GlideListenerIdlingResource.createListener()).into(this.mLogoImage);
        // Stores accepting orders show the full address; all others get a shorter text built from
        // the first and second address lines.
        if (Utils.firstNonNull(new Boolean[]{store.isAcceptingOrders(), false}).booleanValue()) {
            this.mAddress.setText(store.getAddress().getFullAddress());
        } else {
            TextView textView = this.mAddress;
            Address address = store.getAddress();
            String string = address.getFirstLine();
            // Example: first line "Rua A, 10" and second "Centro" give "Rua A, 10 - Centro". An
            // empty first line gives just "Centro", and a null or empty second line leaves the
            // first line alone.
            if (address.getSecondLine() != null && !address.getSecondLine().isEmpty()) {
                if (!string.isEmpty()) {
                    string = string + " - ";
                }
                string = string + address.getSecondLine();
            }
            textView.setText(string);
        }
        this.mName.setText(store.getName());
        this.itemView.setOnClickListener(this);
        // onClick reads this field, so a tap before the first bind would pass null to the intent
        // factory.
        this.store = store;
    }

}
