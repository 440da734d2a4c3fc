/*
 * A counter widget with a decrease button, an increase button and a text view showing an integer
 * amount that is kept between min and max. The constructor inflates its own layout, binds the
 * views with ButterKnife and draws the initial state. Clicks change the amount, redraw the icons
 * and text through refreshViews, and then emit a (label, amount) pair on amountSubject. The
 * setters setMax, setMin and setAmount clamp and redraw but emit nothing.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellenia.lugs.R;

import rx.subjects.BehaviorSubject;

public class AmountButton extends FrameLayout {

    @BindView(R.id.decreaseButton)
    public AppCompatImageView mDecreaseButton;
    @BindView(R.id.increaseButton)
    public AppCompatImageView mIncreaseButton;
    @BindView(R.id.amountTextView)
    TextView mAmountTextView;

    /**
     * First element of every emitted pair, so subscribers can tell which button changed; it stays
     * null until assigned.
     */
    public String label;

    public int amount = 0;
    /**
     * Bounds read by refreshViews; with the defaults the amount can only be 0 or 1 after clamping.
     */
    int max = 1, min = 0;
    /**
     * Blocks the decrease click only; increment and the increase click ignore it.
     */
    public boolean locked = false;

    /**
     * A BehaviorSubject replays the latest pair to each new subscriber.
     */
    public BehaviorSubject<Pair<String, Integer>> amountSubject = BehaviorSubject.create();

    public AmountButton(Context context) {
        this(context, null);
    }

    public AmountButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // The views are bound from rootView before it is attached, so the fields are set by the
        // time refreshViews runs below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_amount_button, null, false);
        ButterKnife.bind(this, rootView);

        if(getChildCount() > 0) this.removeAllViews();
        this.addView(rootView);

        // With the defaults, amount 0 stays 0, the decrease icon is gray and the increase icon is
        // green.
        refreshViews(true);
    }

    public void setMax(int max) {
        this.max = max;
        refreshViews(true);
    }

    public void setMin(int min) {
        this.min = min;
        refreshViews(true);
    }

    /**
     * Redraws without clamping, so with max 1 an amount of 1 becomes 2 and is shown and emitted as
     * 2.
     */
    public final void increment() {
        this.amount = ++amount;
        refreshViews(false);
        publishAmount();
    }

    @OnClick(R.id.increaseButton)
    public void onIncreaseButtonClick(View view) {
        increment();
    }

    @OnClick(R.id.decreaseButton)
    public void onDecreaseButtonClick(View view) {
        if(!locked) {
            this.amount = --amount;
            // Clamping runs after the decrement, so at min 0 the amount goes to -1, returns to 0,
            // and 0 is still emitted.
            refreshViews(true);
            publishAmount();
        }
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
        refreshViews(true);
    }

    /**
     * Clamps to max first and then to min, so when min is greater than max the amount ends at min.
     */
    private void refreshViews(boolean normalize) {

        if(normalize) {
            amount = (amount > max) ? max : amount;
            amount = (amount < min) ? min : amount;
        }

        if(amount >= max) mIncreaseButton.setImageResource(R.drawable.ic_increment_gray);
        else mIncreaseButton.setImageResource(R.drawable.ic_increment_green);

        if(amount <= min) mDecreaseButton.setImageResource(R.drawable.ic_decrement_gray);
        else mDecreaseButton.setImageResource(R.drawable.ic_decrement_red);

        mAmountTextView.setText(String.valueOf(amount));

    }

    private void publishAmount() {
        amountSubject.onNext(new Pair<>(label, amount));
    }

}
