/*
 * RecyclerView adapter listing friends, binding each entry's first name and mail id, parsed as
 * HTML, into item_friendlist rows. The constructor's list is used directly for both the count and
 * binding.
 */
package com.lorreza.money.pytm.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_FriendList_Data;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ProjectViewHolder> {

    List<EasyBite_FriendList_Data> stringList = new ArrayList<>();

    public FriendListAdapter(List<EasyBite_FriendList_Data> stringList) {
        this.stringList = stringList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friendlist, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final EasyBite_FriendList_Data item = stringList.get(position);

        // Set as a Spanned rather than concatenated, so HTML formatting in these fields is kept.
        holder.firstname.setText(Html.fromHtml(item.getFirstName()));
        holder.mailid.setText(Html.fromHtml(item.getMailId()));

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Holds a row's two text views, looked up once when the row is created.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView firstname;
        public TextView mailid;
        public ProjectViewHolder(View itemView) {
            super(itemView);
            firstname = itemView.findViewById(R.id.firstname);
            mailid = itemView.findViewById(R.id.mailid);
        }
    }
}
