/*
 * Feeds the country list to the spinner in AliasEditText. Each row, in both the closed view and
 * the drop-down, is built by inflating a fresh layout, loading the flag image through Picasso when
 * a flag value is present and showing the phone code. Callers read countriesLists directly, since
 * getItem does not expose the rows.
 */
package com.fenrenia.payment.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenia.payment.R;
import com.fenrenia.payment.api.models.responses.CountryListResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CountryAdapter extends BaseAdapter {

    public List<CountryListResponse.CountriesList> countriesLists;
    public LayoutInflater inflater;

    public CountryAdapter(Context context, List<CountryListResponse.CountriesList> countries) {

        this.countriesLists = countries;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list throws here.
        return countriesLists.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // convertView is not reused, so each call inflates a new row.
        return getView(R.layout.item_fenrenia_country, i);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(R.layout.item_fenrenia_country_dropdown, position);
    }

    public final View getView(int layoutId, int position) {
        // The row is inflated without a parent, so layout parameters on the layout's root are not
        // applied.
        View view = inflater.inflate(layoutId, null);
        ImageView imageView = view.findViewById(R.id.countryImageView);
        TextView textView = view.findViewById(R.id.countryCodeTextView);

        // With no flag value, the image view keeps whatever the layout sets, and only the phone
        // code is filled in.
        if ((countriesLists.get(position).country_flag == null) || (countriesLists.get(position).country_flag.isEmpty())) {
        } else {
            Picasso.get().load(countriesLists.get(position).country_flag).into(imageView, null);
        }

        textView.setText(countriesLists.get(position).phone_code);
        return view;
    }
}
