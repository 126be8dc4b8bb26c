/*
 * RecyclerView adapter that lists gift card options for a fragment and passes taps to a listener.
 * Only items named exactly PayPal, Paytm or Paykwik show their content: the image loaded with
 * Glide through the fragment, the name, the price followed by AMT, the points and the status text.
 * Other items have their content layout hidden. Every card, whether its content is visible or not,
 * gets a click handler that reports the item's name and its tag id as a string.
 */
package com.lorreza.money.pytm.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.fragments.Fragment_GiftCard_List;
import com.lorreza.money.pytm.itemclicklistener.RedeemitemViewClickListener;
import com.lorreza.money.pytm.models.EasyBite_Giftcard;

import java.util.ArrayList;
import java.util.List;

public class VoucherListRecyclerViewAdapter extends RecyclerView.Adapter<VoucherListRecyclerViewAdapter.ProjectViewHolder>  {

    List<EasyBite_Giftcard> stringList = new ArrayList<>();
    public RedeemitemViewClickListener imageViewClickListener;
    /**
     * Used as the Glide owner, so image loads follow the fragment's lifecycle.
     */
    Fragment_GiftCard_List fragment;
    public VoucherListRecyclerViewAdapter(List<EasyBite_Giftcard> stringList, Fragment_GiftCard_List fragment, RedeemitemViewClickListener imageViewClickListener) {
        this.stringList = stringList;
        this.fragment = fragment;
        this.imageViewClickListener = imageViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucherlist_item, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final EasyBite_Giftcard content = stringList.get(position);
        // The name match is exact and case-sensitive, so an item named "paypal" would be hidden.
        if(content.getName().equals("PayPal") || content.getName().equals("Paytm") || content.getName().equals("Paykwik")) {
            holder.l1.setVisibility(View.VISIBLE);
            Glide.with(fragment).load(content.getImage())
                    .into(holder.appicon);
            holder.name.setText(content.getName());
            // For example, price 5 and point 500 render "5 AMT" and "500 Points  = "; both values
            // must be non-null because toString is called on them.
            holder.rate.setText(content.getPrice().toString()+" AMT");
            holder.pointvalue.setText(content.getPoint().toString()+" Points  = ");
            // The status value fills the view held as currency.
            holder.currency.setText(content.getStatus());
        }
        else{
            // Only the inner layout is hidden; the card and its click listener remain.
            holder.l1.setVisibility(View.GONE);
        }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag id is converted with toString at tap time, so it must be non-null by
                // then.
                imageViewClickListener.ImageViewListClicked(content.getName(),content.getTagId().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        ImageView appicon;
        TextView name, rate, currency, pointvalue;
        CardView card_view;
        LinearLayout l1;


        public ProjectViewHolder(View itemView) {
            super(itemView);
            appicon = itemView.findViewById(R.id.appicon);
            name = itemView.findViewById(R.id.name);
            rate = itemView.findViewById(R.id.rate);
            currency = itemView.findViewById(R.id.currency);
            pointvalue = itemView.findViewById(R.id.pointvalue);
            card_view= itemView.findViewById(R.id.card_view);
            l1 = itemView.findViewById(R.id.l1);


        }
    }
}
