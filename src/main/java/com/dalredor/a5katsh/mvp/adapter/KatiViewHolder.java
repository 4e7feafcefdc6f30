/*
 * Binds one KatResult into a row of three columns: the first Loja, the second Loja, and the Kati
 * total. Each column has a header view (line0) and four user values (line1 to line4), and the
 * suffix _1, _2 or _3 picks the column. ResultAdapter calls setData with the adapter position,
 * which is used only for the total column's label.
 */
package com.dalredor.a5katsh.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalredor.a5katsh.R;

public class KatiViewHolder extends RecyclerView.ViewHolder {

    protected TextView line0_1;
    protected TextView line1_1;
    protected TextView line2_1;
    protected TextView line3_1;
    protected TextView line4_1;

    protected TextView line0_2;
    protected TextView line1_2;
    protected TextView line2_2;
    protected TextView line3_2;
    protected TextView line4_2;

    protected TextView line0_3;
    protected TextView line1_3;
    protected TextView line2_3;
    protected TextView line3_3;
    protected TextView line4_3;

    /**
     * Every view is looked up once here, so binding only sets text.
     */
    public KatiViewHolder(View v) {
        super(v);

        line0_1 = v.findViewById(R.id.line0_1);
        line1_1 = v.findViewById(R.id.line1_1);
        line2_1 = v.findViewById(R.id.line2_1);
        line3_1 = v.findViewById(R.id.line3_1);
        line4_1 = v.findViewById(R.id.line4_1);

        line0_2 = v.findViewById(R.id.line0_2);
        line1_2 = v.findViewById(R.id.line1_2);
        line2_2 = v.findViewById(R.id.line2_2);
        line3_2 = v.findViewById(R.id.line3_2);
        line4_2 = v.findViewById(R.id.line4_2);

        line0_3 = v.findViewById(R.id.line0_3);
        line1_3 = v.findViewById(R.id.line1_3);
        line2_3 = v.findViewById(R.id.line2_3);
        line3_3 = v.findViewById(R.id.line3_3);
        line4_3 = v.findViewById(R.id.line4_3);
    }

    public void setData(KatResult data, int position) {
        line0_1.setText("Loja 1");
        // Each int is shown as its decimal text, for example 7 becomes "7".
        line1_1.setText("" + data.getLoja_1_user_1());
        line2_1.setText("" + data.getLoja_1_user_2());
        line3_1.setText("" + data.getLoja_1_user_3());
        line4_1.setText("" + data.getLoja_1_user_4());

        line0_2.setText("Loja 2");
        // When the KatResult has no second Loja, this column shows its loja_2 values, which stay 0
        // until one is set.
        line1_2.setText("" + data.getLoja_2_user_1());
        line2_2.setText("" + data.getLoja_2_user_2());
        line3_2.setText("" + data.getLoja_2_user_3());
        line4_2.setText("" + data.getLoja_2_user_4());

        // Adding 1 makes the label 1-based: position 0 shows "Kati 1". The label follows list
        // order, not the on-screen order, which PiketView reverses.
        line0_3.setText("Kati " + (position+1));
        line1_3.setText("" + data.getKati_user_1());
        line2_3.setText("" + data.getKati_user_2());
        line3_3.setText("" + data.getKati_user_3());
        line4_3.setText("" + data.getKati_user_4());
    }




}
