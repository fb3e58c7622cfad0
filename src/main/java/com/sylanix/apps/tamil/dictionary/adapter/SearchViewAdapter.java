/*
 * Supplies a list of SearchFragment results to an AdapterView, one row per list entry. For each
 * position it inflates a search_tag_view row and fills its English and Tamil text views, both
 * white. The list, context and Tamil typeface come from the constructor.
 */
package com.sylanix.apps.tamil.dictionary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylanix.apps.tamil.dictionary.R;
import com.sylanix.apps.tamil.dictionary.data.SearchFragment;
import com.sylanix.apps.tamil.dictionary.util.UnicodeUtil;

import java.util.List;

public class SearchViewAdapter extends BaseAdapter {
    List<SearchFragment> results;

    private Context mContext;
    private Typeface typeface;

    public SearchViewAdapter(Context mContext, List<SearchFragment> results, Typeface typeface) {
        this.results = results;
        this.mContext = mContext;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply row positions, so an id matches an entry only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);

        // attachToRoot is false because the AdapterView adds the returned row to the parent
        // itself.
        LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.search_tag_view, parent, false);
        TextView engText = rowView.findViewById(R.id.englishText);
        engText.setText(results.get(position).getEnglishText());
        engText.setTextColor(Color.WHITE);
        TextView tamilText = rowView.findViewById(R.id.tamilText);
        // The Tamil text gets the constructor's typeface and is converted with
        // UnicodeUtil.unicode2tsc before display; the English text is shown unchanged.
        tamilText.setTypeface(typeface);
        tamilText.setText(UnicodeUtil.unicode2tsc(results.get(position).getTamilText()));
        tamilText.setTextColor(Color.WHITE);
        return rowView;
    }
}
