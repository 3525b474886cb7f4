// Stand-in for nice-spinner (org.angmarch.views) NiceSpinner, not served on Maven Central: a TextView, as the library's
// spinner is, that shows its attached items in a drop-down list on click; choosing one shows it and tells the listeners.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<AdapterView.OnItemClickListener> listeners = new ArrayList<>();
    private List<?> items = new ArrayList<>();

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void attachDataSource(List<T> list) {
        items = list;
        setText(list.isEmpty() ? "" : String.valueOf(list.get(0)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ListPopupWindow popup = new ListPopupWindow(getContext());
                popup.setAnchorView(NiceSpinner.this);
                // The drop-down lists every item, the one shown included, whereas the library
                // leaves the selected item out of its list.
                popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
                popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        setText(String.valueOf(items.get(position)));
                        popup.dismiss();
                        for (AdapterView.OnItemClickListener listener : listeners) {
                            listener.onItemClick(parent, view, position, id);
                        }
                    }
                });
                popup.show();
            }
        });
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listeners.add(listener);
    }
}
