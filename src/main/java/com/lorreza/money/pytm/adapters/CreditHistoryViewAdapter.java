/*
 * RecyclerView adapter that shows one row per credit history entry, with its tag name, tag credit
 * and date. The list passed in is stored by reference, so its size drives getItemCount, and the
 * owner must call a notify method for later changes to appear. Each row inflates
 * item_credithistory, and its holder looks up the views once.
 */
package com.lorreza.money.pytm.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_CreditHistory_Data;

import java.util.ArrayList;
import java.util.List;

public class CreditHistoryViewAdapter extends RecyclerView.Adapter<CreditHistoryViewAdapter.ProjectViewHolder>  {

    /**
     * The empty initial list is always replaced by the constructor argument.
     */
    List<EasyBite_CreditHistory_Data> stringList = new ArrayList<>();

    public CreditHistoryViewAdapter(List<EasyBite_CreditHistory_Data> stringList) {
        this.stringList = stringList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credithistory, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final EasyBite_CreditHistory_Data item = stringList.get(position);

        // Concatenating the Spanned from Html.fromHtml with a string turns it into plain text, so
        // entities are decoded but styling is dropped.
        holder.tagname.setText("TagName : "+Html.fromHtml(item.getTagName()));
        holder.tagcredit.setText("TagCredit : "+Html.fromHtml(item.getTagCredit()));
        holder.date.setText("Requested Date :"+Html.fromHtml(item.getDate()));
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder  {

        public TextView tagcredit, date;
        public TextView tagname;
        public CardView tagcredit_view, datecard_view, tagname_view;
        RelativeLayout r1;

        /**
         * Looks up each view once per inflated row so binding does not repeat the lookups.
         */
        public ProjectViewHolder(View itemView) {
            super(itemView);
            tagname = itemView.findViewById(R.id.tagname);
            tagcredit = itemView.findViewById(R.id.tagcredit);
            date = itemView.findViewById(R.id.date);
            r1 = itemView.findViewById(R.id.r1);
            tagname_view = itemView.findViewById(R.id.tagname_view);
            tagcredit_view = itemView.findViewById(R.id.tagcredit_view);
            datecard_view = itemView.findViewById(R.id.datecard_view);


        }
    }
}
