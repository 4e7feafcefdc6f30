/*
 * Adapts the Dora list of one Loja to KatiDoraViewHolder rows inflated from row_dora_kati. The
 * list comes from getDuar once, in the constructor, and is then read on every count and bind.
 */
package com.dalredor.a5katsh.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.model.dora.Dora;
import com.dalredor.a5katsh.model.dora.Loja;

import java.util.List;

public class ResultDoraAdapter extends RecyclerView.Adapter<KatiDoraViewHolder> {

    private List<Dora> mData;


    /**
     * loja must be non-null, since getDuar is called on it at once. The list is kept as a
     * reference and later read as it stands.
     */
    public ResultDoraAdapter(Loja loja) {
        mData = loja.getDuar();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(KatiDoraViewHolder holder, int position) {
        Dora item = mData.get(position);
        holder.setData(item);
    }

    @Override
    public KatiDoraViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_dora_kati, viewGroup, false);
        return new KatiDoraViewHolder(itemView);
    }
}
