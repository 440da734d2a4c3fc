/*
 * Renders the store header at the top of a menu list from a MenuAdapter.AdapterHeader: the name,
 * the address with an optional map label, the opening text, and the background and logo images.
 * Taps go to static helpers that open the delivery fees map, a business hours dialog or a full
 * image view, each using the context captured in bind. Images load through Glide with listeners
 * from GlideListenerIdlingResource. A global layout listener shifts the background image up once
 * its height is known, and each bind replaces that listener rather than adding another.
 */
package com.ellenia.direto.holders.menu;

import android.text.Spanned;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellenia.direto.adapters.BusinessHoursAdapter;
import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.DeliveryImageUrl;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.utils.GlideListenerIdlingResource;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;

import timber.log.Timber;

public class MenuHeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.background_image)
    ImageView mBackgroundImage;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.logo_image)
    ImageView mLogoImage;
    @BindView(R.id.store_address)
    TextView mStoreAddress;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.store_time_table)
    TextView mStoreTimeTable;
    /**
     * Listeners for the two Glide loads; each bind creates new ones and replaces these.
     */
    private GlideListenerIdlingResource.Listener backgroundListener;
    private GlideListenerIdlingResource.Listener logoListener;
    /**
     * The layout listener of the current bind, kept so the next bind can remove it from the
     * background image's observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public MenuHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    static final void showBusinessHours(MenuAdapter.AdapterHeader adapterHeader, Context context) {
        // businessHours may still be null when the opening text is tapped; the click is then
        // logged and ignored instead of opening an empty dialog.
        if (adapterHeader.businessHours == null) {
            Timber.d(new Throwable(), "Business hours clicked in open until before it even loaded");
            return;
        }
        // Inflated with a null parent because the AlertDialog hosts the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_business_hours, null, false);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new BusinessHoursAdapter(adapterHeader.businessHours));
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.business_hour_title)).setView(view).setCancelable(true).setNegativeButton(context.getString(R.string.close), (dialogInterface, which) -> dismissDialog(dialogInterface)).show();
    }

    static final void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    static final void openLogoImage(Context context, MenuAdapter.AdapterHeader adapterHeader) {
        // The image intent is built from header.description, the same value bind loads into the
        // logo view.
        context.startActivity(IntentsFactory.createImageIntent(context, adapterHeader.description));
    }

    static final void openDeliveryFeesMap(Context context, MenuAdapter.AdapterHeader adapterHeader) {
        // Without Play services the map is not opened and only a warning is logged; otherwise
        // acceptsOrders goes into the intent with false as the second candidate.
        if (DeliveryApplication.getInstance().isPlayServicesAvailable()) {
            context.startActivity(IntentsFactory.createDeliveryFeesMapIntent(context, Utils.firstNonNull(new Boolean[]{adapterHeader.acceptsOrders, false})));
            return;
        }
        Timber.w(new Throwable(), "Play services not available to show the delivery fees map");
    }

    @Override
    public final void bind(Object object) {
        MenuAdapter.AdapterHeader header = (MenuAdapter.AdapterHeader)object;
        Context context = this.itemView.getContext();
        this.mStoreName.setText(header.storeName);
        // storeAddress must be non-null. The trailing space separates the address from the map
        // label: "Rua A" becomes "Rua A " of length 6, so a 7-character label gets a span from 6
        // to 13.
        String address = header.storeAddress.concat(" ");
        int addressLength = address.length();
        // When Play services are missing, the label is empty with length 0, and the text set below
        // is the trimmed address without any span.
        String string = !DeliveryApplication.getInstance().isPlayServicesAvailable() ? "" : context.getString(R.string.see_map);
        int mapLabelLength = string.length();
        SpannableString spannable = SpannableString.valueOf(address.concat(string));
        // The span gives the map label link styling; with SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
        // at either edge is not included in it.
        spannable.setSpan(new ClickableSpan(){

            @Override
            public void onClick(View view) {
                // Clicks on the address are handled by the view's own listener.
            }
        }, addressLength, addressLength + mapLabelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mStoreAddress.setText(mapLabelLength == 0 ? address.trim() : spannable);
        this.mStoreAddress.setOnClickListener(view -> openDeliveryFeesMap(context, header));
        // LinkMovementMethod makes the ClickableSpan respond to touches; it is set only when a
        // different method is in place, so repeated binds reuse the shared instance.
        MovementMethod movementMethod = this.mStoreAddress.getMovementMethod();
        if (movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) {
            this.mStoreAddress.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.mStoreTimeTable.setText(header.openingText);
        // Colored arrows appear only when hours are loaded and openingText is null or non-empty.
        // Otherwise all compound drawables are removed.
        if (header.businessHours != null && (header.openingText == null || !header.openingText.isEmpty())) {
            if (header.isOpenNow) {
                this.mStoreTimeTable.setTextColor(ContextCompat.getColor(context, R.color.green));
                this.mStoreTimeTable.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this.itemView.getContext(), R.drawable.ic_arrow_down_green), null);
            } else {
                this.mStoreTimeTable.setTextColor(ContextCompat.getColor(context, R.color.red));
                this.mStoreTimeTable.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this.itemView.getContext(), R.drawable.ic_arrow_down_red), null);
            }
        } else {
            this.mStoreTimeTable.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        this.mStoreTimeTable.setOnClickListener(view -> showBusinessHours(header, context));
        this.backgroundListener = GlideListenerIdlingResource.createListener();
        // The background is loaded from logoUrl and the logo from description. Each load gets its
        // own idling listener and shows its own placeholder colour until the image arrives.
        Glide.with(context).load(new DeliveryImageUrl(header.logoUrl)).centerCrop().placeholder(R.color.image_placeholder).listener(this.backgroundListener).into(this.mBackgroundImage);
        this.logoListener = GlideListenerIdlingResource.createListener();
        Glide.with(context).load(new DeliveryImageUrl(header.description)).centerCrop().placeholder(R.color.gray).listener(this.logoListener).into(this.mLogoImage);
        // The logo opens full screen only when description holds a non-empty value.
        if (header.description != null && !header.description.isEmpty()) {
            this.mLogoImage.setOnClickListener(view -> openLogoImage(context, header));
        }
        // Without this removal, a recycled holder would gain one more layout listener per bind,
        // each moving the same image.
        if (this.layoutListener != null) {
            this.mBackgroundImage.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                int height = MenuHeaderViewHolder.this.mBackgroundImage.getHeight();
                // Example: a height of 401 gives 401/2 = 200 by integer division. If
                // store_toolbar_height resolves to 56 px and hours are loaded, offset is 15 and
                // the translation is -(200 - 56) - 15 = -159.
                float offset = header.businessHours == null ? 1.0f : 15.0f;
                MenuHeaderViewHolder.this.mBackgroundImage.setTranslationY(-((float)(height / 2) - MenuHeaderViewHolder.this.mBackgroundImage.getContext().getResources().getDimension(R.dimen.store_toolbar_height)) - offset);
            }
        };
        // The listener runs on every layout pass of the tree, not just the first, until the next
        // bind removes it.
        this.mBackgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

}
