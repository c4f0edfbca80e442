// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: a list
// row's holder that sets a text or a click listener on a view of the row by id.
package cn.drabevex.easyandroid.view.recyclerview.baseadapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int id, String text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        itemView.findViewById(id).setOnClickListener(listener);
    }
}
