/*
 * RecyclerView adapter for a help list. Each item_help row shows a question in the title view and
 * its answer below it, both parsed from HTML, and the constructor's list size is the row count.
 */
package com.lorreza.money.pytm.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_FAQ_Data;

import java.util.ArrayList;
import java.util.List;

public class HelpViewAdapter extends RecyclerView.Adapter<HelpViewAdapter.ProjectViewHolder>  {

    List<EasyBite_FAQ_Data> stringList = new ArrayList<>();

    public HelpViewAdapter(List<EasyBite_FAQ_Data> stringList) {
        this.stringList = stringList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final EasyBite_FAQ_Data item = stringList.get(position);

        // The question goes into the view with id title, which the holder keeps in the field
        // textView.
        holder.textView.setText(Html.fromHtml(item.getQuestion()));
        holder.ans.setText(Html.fromHtml(item.getAnswer()));
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public TextView ans;

        /**
         * Looks up the title and answer views once per inflated row.
         */
        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            ans = itemView.findViewById(R.id.ans);

        }
    }
}
