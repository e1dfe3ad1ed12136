/*
 * ViewPager adapter that inflates one page per SliderHome, fills its image, title and description,
 * and tints the button by premium state. ButterKnife binds each page's views into this adapter's
 * own fields on every instantiateItem, so those fields always point at the most recently created
 * page. A tap on a page's button reports that page's SliderHome to the optional listener.
 */
package com.obnotia.misentinel.ui.inicio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.SliderHome;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {

    /**
     * These view fields are rebound for every page, so they only hold a given page's views during
     * its instantiateItem call.
     */
    @BindView(R.id.imgServicio)
    ImageView imgServicio;
    @BindView(R.id.txtServicio)
    TextView txtServicio;
    @BindView(R.id.txtDescripcion)
    TextView txtDescripcion;
    @BindView(R.id.btnLoQuiero)
    Button btnLoQuiero;

    private Context context;
    private DataManager dataManager;
    private ArrayList<SliderHome> list;
    private SliderPagerAdapterListener listener;

    public SliderPagerAdapter(Context context, ArrayList<SliderHome> list) {
        this.context = context;
        this.list = list;
        dataManager = new DataManager(context);
    }

    public void setListener(SliderPagerAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (list != null) ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.fragment_slider, null);
        // Must run before the bound fields below are used, since it points them at this page's
        // views.
        ButterKnife.bind(this, itemView);

        SentinelUtil.changeColorButtonIsOrNotPremium(btnLoQuiero, dataManager.esPremium());
        imgServicio.setImageResource(list.get(position).getImagen());
        txtServicio.setText(list.get(position).getTitulo());
        txtDescripcion.setText(list.get(position).getDescripcion());

        // The lambda captures position rather than the fields, so each button reports its own item
        // even after the fields are rebound. The listener is read at click time.
        btnLoQuiero.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(list.get(position));
            }
        });

        ((ViewPager) container).addView(itemView, 0);
        // Returning the added view is what lets isViewFromObject and destroyItem treat it as the
        // page key.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public interface SliderPagerAdapterListener {
        void onItemClick(SliderHome slider);
    }
}
