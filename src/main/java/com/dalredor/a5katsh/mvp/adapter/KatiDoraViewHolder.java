/*
 * Binds one Dora into a row that shows four letters and four player names, with the winner's name
 * in the accent color and the rest in the primary color. ResultDoraAdapter creates these holders
 * from row_dora_kati and calls setData on each bind. Both colors are resolved once, when the
 * holder is built.
 */
package com.dalredor.a5katsh.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalredor.a5katsh.MainApp;
import com.dalredor.a5katsh.R;
import com.dalredor.a5katsh.model.dora.Dora;
import com.dalredor.a5katsh.widget.LetraView;

public class KatiDoraViewHolder extends RecyclerView.ViewHolder {


    protected LetraView letra1;
    protected LetraView letra2;
    protected LetraView letra3;
    protected LetraView letra4;

    protected TextView user1;
    protected TextView user2;
    protected TextView user3;
    protected TextView user4;


    private int colorNormal;
    private int colorFituesi;

    public KatiDoraViewHolder(View v) {
        super(v);

        letra1 = v.findViewById(R.id.letra1);
        letra2 = v.findViewById(R.id.letra2);
        letra3 = v.findViewById(R.id.letra3);
        letra4 = v.findViewById(R.id.letra4);

        user1 = v.findViewById(R.id.user1);
        user2 = v.findViewById(R.id.user2);
        user3 = v.findViewById(R.id.user3);
        user4 = v.findViewById(R.id.user4);

        // Reading the colors here keeps resource lookups out of setData, which runs on every bind.
        colorNormal = MainApp.instance().getResources().getColor(R.color.colorPrimary);
        colorFituesi = MainApp.instance().getResources().getColor(R.color.colorAccent);
    }

    /**
     * The winner is matched by reference against lojtari1 to lojtari3. Any other result, including
     * lojtari4 or a value matching none of them, highlights user4.
     */
    public void setData(Dora data) {
        letra1.setLeter(data.letra1);
        letra2.setLeter(data.letra2);
        letra3.setLeter(data.letra3);
        letra4.setLeter(data.letra4);

        user1.setText(data.lojtari1.getName());
        user2.setText(data.lojtari2.getName());
        user3.setText(data.lojtari3.getName());
        user4.setText(data.lojtari4.getName());

        // Every branch sets all four colors. A recycled holder keeps the colors of its previous
        // Dora, so setting only the winner would leave a stale highlight behind.
        if (data.getFituesi() == data.lojtari1) {
            user1.setTextColor(colorFituesi);
            user2.setTextColor(colorNormal);
            user3.setTextColor(colorNormal);
            user4.setTextColor(colorNormal);
        } else if (data.getFituesi() == data.lojtari2) {
            user1.setTextColor(colorNormal);
            user2.setTextColor(colorFituesi);
            user3.setTextColor(colorNormal);
            user4.setTextColor(colorNormal);
        } else if (data.getFituesi() == data.lojtari3) {
            user1.setTextColor(colorNormal);
            user2.setTextColor(colorNormal);
            user3.setTextColor(colorFituesi);
            user4.setTextColor(colorNormal);
        } else {
            user1.setTextColor(colorNormal);
            user2.setTextColor(colorNormal);
            user3.setTextColor(colorNormal);
            user4.setTextColor(colorFituesi);
        }
    }
}
