/*
 * RecyclerView adapter for redeem history, showing name, payout account, points, price, approved
 * price, reason, date and a status label. The PayPal and Paytm lines appear only when their value
 * is non-empty. Both branches set visibility because holders are recycled. Status codes "0" to "3"
 * map to fixed labels.
 */
package com.lorreza.money.pytm.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_RedeemHistory_Data;

import java.util.ArrayList;
import java.util.List;

public class GiftVoucherViewAdapter extends RecyclerView.Adapter<GiftVoucherViewAdapter.ProjectViewHolder> {

    List<EasyBite_RedeemHistory_Data> stringList = new ArrayList<>();
    public GiftVoucherViewAdapter(List<EasyBite_RedeemHistory_Data> stringList) {
        this.stringList = stringList;
    }
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeemhistory, parent, false);
        return new ProjectViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final EasyBite_RedeemHistory_Data item = stringList.get(position);
        holder.firstname.setText(Html.fromHtml(item.getFirstName()));
        // equals is called on the value, so it must be non-null; an empty string hides the line,
        // while a value such as "abc" shows "PayPal: abc".
        if(!item.getPaypal().equals("")) {
            holder.paypal.setVisibility(View.VISIBLE);
            holder.paypal.setText(Html.fromHtml("PayPal: "+item.getPaypal()));
        }
        else{
            // Hidden explicitly so a recycled holder that showed PayPal for an earlier item does
            // not keep showing it.
            holder.paypal.setVisibility(View.GONE);
        }
        if(!item.getPaytm().equals("")) {
            holder.paytm.setVisibility(View.VISIBLE);
            holder.paytm.setText(Html.fromHtml("Paytm : "+item.getPaytm()));


        }
        else{
            holder.paytm.setVisibility(View.GONE);
        }
        // The value is concatenated before parsing, so any HTML in it is interpreted together with
        // the prefix.
        holder.points.setText(Html.fromHtml("Points : "+item.getPoint()));
        holder.price.setText(Html.fromHtml("Price : "+item.getPrice()));
        holder.approved_price.setText(Html.fromHtml("Approved_price : "+item.getApprovedPrice()));
        holder.reason.setText(Html.fromHtml("Reason : "+item.getReason()));
        holder.date.setText(Html.fromHtml("Date : "+item.getDate()));
        // These are separate ifs, but the codes are distinct, so at most one matches; a code such
        // as "4" sets no text and a recycled row keeps its previous status.
        if(item.getStatus().equals("0")){
            holder.status.setText(Html.fromHtml("Status : Requested"));
        }
        if(item.getStatus().equals("1")){
            holder.status.setText(Html.fromHtml("Status : Approved"));
        }
        if(item.getStatus().equals("2")){
            holder.status.setText(Html.fromHtml("Status : Rejected"));
        }
        if(item.getStatus().equals("3")){
            holder.status.setText(Html.fromHtml("Status : pending"));
        }

    }
    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView firstname, paypal, paytm, points, price, approved_price, date, reason, status;
        LinearLayout l1;
        public ProjectViewHolder(View itemView) {
            super(itemView);
            firstname = itemView.findViewById(R.id.firstname);
            paypal = itemView.findViewById(R.id.paypal);
            paytm = itemView.findViewById(R.id.paytm);
            points = itemView.findViewById(R.id.points);
            price = itemView.findViewById(R.id.price);
            approved_price = itemView.findViewById(R.id.approved_price);
            date = itemView.findViewById(R.id.date);
            reason = itemView.findViewById(R.id.reason);
            status = itemView.findViewById(R.id.status);
            l1 = itemView.findViewById(R.id.l1);


        }
    }
}
