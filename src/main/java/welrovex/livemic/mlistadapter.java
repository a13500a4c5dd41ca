/*
 * Adapter that shows strings one per row in listitem_layout, reusing row views through a
 * ViewHolder kept in each view's tag.
 */
package welrovex.livemic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class mlistadapter extends ArrayAdapter<String> {

    private Context mcontext;
    private ArrayList<String> mylist;
    private int count =0 ;

    public mlistadapter(Context context, ArrayList<String> list) {
        // Resource 0 is enough because getView inflates its own layout.
        super(context, 0 , list);
        mcontext = context;
        mylist = list;
        // This changes the caller's list, since mylist is the same object, so an empty list shows
        // a single "Empty list" row.
        if (mylist.size() == 0) mylist.add("Empty list");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View listitem = convertView;
        // A row is inflated and its TextView cached only when no recycled view is offered.
        // Otherwise the holder is read back from the tag.
        if (listitem == null) {
            holder = new ViewHolder();
            listitem = LayoutInflater.from(getContext()).inflate(R.layout.listitem_layout,parent,false);
            holder.itemtext = listitem.findViewById(R.id.textitemid);
            listitem.setTag(holder);
        } else {
            holder = (ViewHolder) listitem.getTag();
        }
        holder.itemtext.setText(mylist.get(position));
        return listitem;
    }
    public static class ViewHolder {
        TextView itemtext;
    }
}
