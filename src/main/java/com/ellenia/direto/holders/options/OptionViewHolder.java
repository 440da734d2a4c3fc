/*
 * Binds one selectable option beneath a property and keeps its control in step with the options
 * presenter. The property type decides which control shows: a radio button, a checkbox or an
 * amount stepper. User changes reach presenter.selectOption, while a presenter-owned
 * BehaviorSubject keyed by property and option id pushes the stored amount back to the control, so
 * a recycled row shows the right state. Subscriptions from an earlier bind are dropped at the
 * start of bind() and in recycle(). An option whose getImageUrl() is anything but "active" is
 * drawn locked, and a tap on it opens an unavailable message.
 */
package com.ellenia.direto.holders.options;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.model.Option;
import com.ellenia.direto.model.Property;
import com.ellenia.direto.model.wrapper.PropertyOptionAmount;
import com.ellenia.direto.presenters.ItemOptionsPresenter;
import com.ellenia.direto.widgets.AmountButton;
import com.ellenia.lugs.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class OptionViewHolder extends BaseViewHolder implements View.OnClickListener {
    private static int layoutRes = R.layout.item_option;

    @BindView(R.id.option_name)
    TextView optionName;
    @BindView(R.id.option_description)
    TextView optionDescription;
    @BindView(R.id.option_price)
    TextView optionPrice;
    @BindView(R.id.checkbox)
    CompoundButton checkbox;
    @BindView(R.id.radioButton)
    CompoundButton radioButton;
    @BindView(R.id.amountButton)
    AmountButton amountButton;
    @BindView(R.id.option_status)
    View status;

    /**
     * Its presenter is cast to ItemOptionsPresenter wherever the holder reports or reads a
     * selection, so it must hold one.
     */
    final BaseFragment fragment;

    /**
     * Replaced on each bind; listeners and subscribers read these fields when they fire, so they
     * act on the currently bound pair.
     */
    Option option;
    Property property;

    private Subscription subjectSubscription;
    private Subscription amountSubscription;

    @Override
    public final void bind(Object object) {
        ItemOptionsAdapter.PropertyOption propertyOption = (ItemOptionsAdapter.PropertyOption) object;

        // Must run before new subscriptions are made, so a recycled row holds at most one
        // subscription to each source.
        unsubscribeAll();

        property = propertyOption.property;
        option = propertyOption.option;

        optionName.setText(option.getName());

        // Compared as a double, so a price such as 0.00 leaves the price text empty.
        if (option.getPrice().doubleValue() == 0) {
            optionPrice.setText("");
        } else {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            // The currency code comes from a string resource, while separators and symbol
            // placement follow the default locale; Currency.getInstance throws
            // IllegalArgumentException if the resource is not an ISO 4217 code.
            format.setCurrency(Currency.getInstance(itemView.getContext().getString(R.string.currency)));
            optionPrice.setText(format.format(option.getPrice()));
        }

        if (option.getNote().isEmpty()) {
            optionDescription.setVisibility(View.GONE);
        } else {
            optionDescription.setVisibility(View.VISIBLE);
            optionDescription.setText(option.getNote());
        }

        // A checked control sends amount 1 and an unchecked one 0.
        CompoundButton.OnCheckedChangeListener checkedListener = (compoundButton, selected) -> {
            ItemOptionsPresenter presenter = (ItemOptionsPresenter) fragment.presenter;
            presenter.selectOption(this.property, this.option, selected ? 1 : 0);
        };

        if (property.getType().equals(Property.TYPE_RADIO)) {
            radioButton.setVisibility(View.VISIBLE);
            checkbox.setVisibility(View.GONE);
            amountButton.setVisibility(View.GONE);
            // Only the visible control keeps the listener, so state changes on hidden controls do
            // not reach the presenter.
            checkbox.setOnCheckedChangeListener(null);
            radioButton.setOnCheckedChangeListener(checkedListener);
        } else if (property.getType().equals(Property.TYPE_CHECKBOX)) {
            checkbox.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);
            amountButton.setVisibility(View.GONE);
            checkbox.setOnCheckedChangeListener(checkedListener);
            radioButton.setOnCheckedChangeListener(null);
        } else if (property.getType().equals(Property.TYPE_AMOUNT)) {
            amountButton.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);
            checkbox.setVisibility(View.GONE);
            checkbox.setOnCheckedChangeListener(null);
            radioButton.setOnCheckedChangeListener(null);

            amountButton.setMax(option.getMaximumOrOne());
            // The stepper's minimum is getStep(), or 0 when that is null; its maximum comes from
            // getMaximumOrOne().
            amountButton.setMin(option.getStep() == null ? 0 : option.getStep());
            amountButton.label = option.getId();

            // Each stepper change is sent as the option's amount, and only the second half of the
            // emitted pair is used. The subscription is kept so a later bind or recycle can cancel
            // it: the stepper outlives each bind, and a leftover subscriber would report every
            // change again.
            amountSubscription = amountButton.amountSubject.subscribe(new Subscriber<Pair<String, Integer>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Pair<String, Integer> labelAndAmount) {
                    ((ItemOptionsPresenter) fragment.presenter).selectOption(property, option, labelAndAmount.second);
                }
            });
        }

        // Reuses the presenter's subject for this property/option pair, seeding it with the stored amount
        ItemOptionsPresenter presenter = (ItemOptionsPresenter) fragment.presenter;
        // The key is the property id, a dash, then the option id; for example, property 12 and
        // option 7 give "12-7". selectedAmounts uses the same key.
        BehaviorSubject subject = presenter.amountSubjects.get(property.getId() + "-" + option.getId());
        if (subject == null) {
            subject = BehaviorSubject.create();
            presenter.amountSubjects.put(property.getId() + "-" + option.getId(), subject);
        }
        // Seeded only once: a value the subject already holds is kept, and an option with no
        // stored amount starts at 0.
        if (!subject.hasValue()) {
            PropertyOptionAmount amount = presenter.selectedAmounts.get(property.getId() + "-" + option.getId());
            subject.onNext(amount != null ? amount.amount : 0);
        }
        // A BehaviorSubject hands its latest value to a new subscriber at once, so the control
        // shows the stored state during bind().
        subjectSubscription = subject.subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer amount) {
                // An equal value is skipped so the stepper is not reset to what it already shows.
                if (property.getType().equals(Property.TYPE_AMOUNT) && amount != amountButton.amount) {
                    amountButton.setAmount(amount);
                } else if (!property.getType().equals(Property.TYPE_AMOUNT)) {
                    // Radio and checkbox rows show the stored choice too: a refused tick, or a
                    // radio cleared by another pick, unchecks, and a restored one is checked.
                    (property.isRadio() ? radioButton : checkbox).setChecked(amount > 0);
                }
            }
        });

        // A tap anywhere on the row is routed to onClick, which works the visible control.
        itemView.setOnClickListener(this);

        // Locked options have their controls disabled, their stepper buttons unclickable and their
        // background dimmed; the row itself stays clickable so onClick can show the unavailable
        // message.
        if (option.getImageUrl() != null && !option.getImageUrl().equalsIgnoreCase("active")) {
            status.setVisibility(View.VISIBLE);

            itemView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.almost_white));
            radioButton.setEnabled(false);
            checkbox.setEnabled(false);
            amountButton.mDecreaseButton.setClickable(false);
            amountButton.mIncreaseButton.setClickable(false);
            amountButton.locked = true;
        } else {
            // Every lock setting is undone here because a recycled row may have been locked for an
            // earlier option.
            status.setVisibility(View.GONE);

            itemView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
            radioButton.setEnabled(true);
            checkbox.setEnabled(true);
            amountButton.mDecreaseButton.setClickable(true);
            amountButton.mIncreaseButton.setClickable(true);
            amountButton.locked = false;
        }
    }

    private OptionViewHolder(View itemView, BaseFragment fragment) {
        super(itemView);

        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    public static OptionViewHolder create(ViewGroup parent, BaseFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);

        return new OptionViewHolder(itemView, fragment);
    }

    @Override
    public final void recycle() {
        // Dropping the subscriptions lets the presenter's subjects let go of this holder, which
        // their subscribers reference.
        unsubscribeAll();
    }

    private void unsubscribeAll() {
        if (subjectSubscription != null) {
            subjectSubscription.unsubscribe();
        }
        if (amountSubscription != null) {
            amountSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        if (option.getImageUrl() != null && !option.getImageUrl().equalsIgnoreCase("active")) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(fragment.getResources().getString(R.string.option_unavailable))
                    .setCancelable(true)
                    .setPositiveButton(fragment.getResources().getString(R.string.ok), (di, button) -> {
                        dismissDialog(di);
                    }).show();
        } else {
            // Checkbox and amount types are matched ignoring case here; toggling fires
            // checkedListener, which reports the new state to the presenter.
            if (Property.TYPE_CHECKBOX.equalsIgnoreCase(property.getType())) {
                checkbox.toggle();
            } else if (property.isRadio()) {
                radioButton.toggle();
            } else if (Property.TYPE_AMOUNT.equalsIgnoreCase(property.getType())) {
                amountButton.increment();
            }
        }
    }

    /**
     * Used by the dialog's OK button to close the message.
     */
    static final void dismissDialog(DialogInterface di) {
        di.dismiss();
    }
}
