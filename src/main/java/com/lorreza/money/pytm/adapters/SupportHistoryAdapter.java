/*
 * RecyclerView adapter for support requests that binds subject, description, answer and status
 * into separate cards of item_supporthistory rows. Each card is hidden when its field is an empty
 * string and shown otherwise, and both branches set visibility because rows are recycled. Status
 * "0" reads Pending, and any other non-empty value reads Success.
 */
package com.lorreza.money.pytm.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.models.EasyBite_SupportHistory_Datum;

import java.util.ArrayList;
import java.util.List;

public class SupportHistoryAdapter extends RecyclerView.Adapter<SupportHistoryAdapter.ProjectViewHolder> {

    List<EasyBite_SupportHistory_Datum> stringList = new ArrayList<>();

    public SupportHistoryAdapter(List<EasyBite_SupportHistory_Datum> stringList) {
        this.stringList = stringList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supporthistory, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final EasyBite_SupportHistory_Datum item = stringList.get(position);
        // equals is called on each field, so all four must be non-null; the subject goes into the
        // view held as ticketno.
        if(!item.getSubject().equals("")) {
            holder.cardticketno.setVisibility(View.VISIBLE);
            // Concatenation turns the parsed Spanned into plain text, so entities are decoded but
            // styling is lost.
            holder.ticketno.setText("Subject : " + Html.fromHtml(item.getSubject()));
        }
        else{
            holder.cardticketno.setVisibility(View.GONE);
        }
        if(!item.getDescription().equals("")) {
            holder.cardtitle.setVisibility(View.VISIBLE);
            holder.title.setText("Description : " + Html.fromHtml(item.getDescription()));
        }
        else{
            holder.cardtitle.setVisibility(View.GONE);
        }
        if(!item.getAnswer().equals("")) {
            holder.cardans.setVisibility(View.VISIBLE);
            holder.ans.setText("Answer : " + Html.fromHtml(item.getAnswer()));
        }
        else{
            holder.cardans.setVisibility(View.GONE);
        }

        if(!item.getStatus().equals("")) {
            holder.cardstatus.setVisibility(View.VISIBLE);
            // Only "0" counts as pending; for example, "1" and "2" both read Success.
            if(item.getStatus().equals("0")){
                holder.status.setText("Status : Pending");
            }
            else {
                holder.status.setText("Status : Success");
            }
        }
        else{
            holder.cardstatus.setVisibility(View.GONE);
        }

    }
    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketno, title,question, ans, status;
        CardView cardticketno, cardtitle, cardquestion,cardans,cardstatus;
        /**
         * Looks up the text views and their cards once per inflated row.
         */
        public ProjectViewHolder(View itemView) {
            super(itemView);
            ticketno = itemView.findViewById(R.id.ticketno);
            title = itemView.findViewById(R.id.title);
            question = itemView.findViewById(R.id.question);
            ans = itemView.findViewById(R.id.ans);
            status = itemView.findViewById(R.id.status);
            cardticketno = itemView.findViewById(R.id.cardticketno);
            cardtitle = itemView.findViewById(R.id.cardtitle);
            cardquestion = itemView.findViewById(R.id.cardquestion);
            cardans = itemView.findViewById(R.id.cardans);
            cardstatus = itemView.findViewById(R.id.cardstatus);
        }
    }
}
