/*
 * Adapts a list of KatResult to KatiViewHolder rows inflated from row_result_kati. The list is
 * read on every count and bind, so it must not change size without a matching notify call.
 */
package com.dalredor.a5katsh.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalredor.a5katsh.R;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<KatiViewHolder> {

    private List<KatResult> mData;


    public ResultAdapter(List<KatResult> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(KatiViewHolder holder, int position) {
        KatResult item = mData.get(position);
        // The position is passed along so the holder can number the Kati.
        holder.setData(item, position);
    }

    @Override
    public KatiViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Inflating with
        // the parent still applies its layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_result_kati, viewGroup, false);
        return new KatiViewHolder(itemView);
    }

}
