/*
 * Item animator that skips change animations when either holder is an ItemAmountViewHolder and
 * reports both holders finished at once. Other holders get the default change animation. Both
 * animateChange overloads apply the same check, so the skip holds whichever entry point
 * RecyclerView calls.
 */
package com.ellenia.direto.widgets;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.ellenia.direto.holders.options.ItemAmountViewHolder;

public class DeliveryItemAnimator extends DefaultItemAnimator {

    /*
        HACK: desabilitando as animações de "change" de ViewHolders de itens
     */

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {

        // A match on either the old or the new holder is enough to skip the animation.
        if(oldHolder instanceof ItemAmountViewHolder || newHolder instanceof ItemAmountViewHolder) {

            // ViewCompat.animate only obtains each view's animator, and no property is set on it
            // here.
            ViewCompat.animate(newHolder.itemView);
            ViewCompat.animate(oldHolder.itemView);

            // Reporting both holders finished lets RecyclerView complete the change at once
            // instead of waiting for an animation.
            dispatchAnimationFinished(newHolder);
            dispatchAnimationFinished(oldHolder);

            return true;
        }

        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo oldInfo, ItemHolderInfo newInfo) {

        // Same skip as the positional overload, for the ItemHolderInfo entry point.
        if(oldHolder instanceof ItemAmountViewHolder || newHolder instanceof ItemAmountViewHolder) {

            ViewCompat.animate(newHolder.itemView);
            ViewCompat.animate(oldHolder.itemView);

            dispatchAnimationFinished(newHolder);
            dispatchAnimationFinished(oldHolder);

            return true;
        }

        return super.animateChange(oldHolder, newHolder, oldInfo, newInfo);
    }

}
