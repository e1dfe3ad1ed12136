/*
 * Supplies a two-page ViewPager. Page 0 is a score view filled from a list of strings by position,
 * and page 1 is an info view inflated without data. Each page's key object is the inflated view
 * itself, which is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.obnotia.misentinel.ui.comun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obnotia.misentinel.R;

import java.util.List;

public class ScreenSlidePagerAdapter extends PagerAdapter {

    private List<String> dataList;

    public ScreenSlidePagerAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Fixed at two pages whatever the size of dataList; only page 0 reads the list.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        int layoutId = position == 0 ? R.layout.view_score : R.layout.view_info_score; // Utiliza la primera vista para elementos en la posición 0, y la segunda vista para posiciones 1 y siguientes
        view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        int count = 0;
        // Personaliza la vista según los datos
        if(position == 0) {
            TextView tvNombre = view.findViewById(R.id.tv_name);
            TextView tvScoreText = view.findViewById(R.id.tv_score_text);
            ImageView wheel = view.findViewById(R.id.wheel);
            TextView scoreNumber = view.findViewById(R.id.scoreNumber);
            // List entries map by index: 0 is the colour code for the wheel, 1 the score number, 2
            // the score text and 3 the name. Entries past index 3 are ignored, and a shorter list
            // leaves the remaining views as inflated.
            for (String data : dataList) {
                switch (count) {
                    case 0:
                        configureImageColor(data, wheel);
                        break;
                    case 1:
                        scoreNumber.setText(data);
                        break;
                    case 2:
                        tvScoreText.setText(data);
                        break;
                    case 3:
                        tvNombre.setText(data);
                        break;
                }
                count++;
            }
        }


        // PagerAdapter requires instantiateItem to attach the page to the container itself before
        // returning its key object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Matches the exact string, spacing included. "rgb(255,0,0)" gives the red wheel, while
     * "rgb(255, 0, 0)" or any unknown code falls to the default green wheel.
     */
    public void configureImageColor(String mCodeColor, ImageView img){
        switch (mCodeColor){
            case "rgb(0,176,80)":
                img.setImageResource(R.drawable.wheelgreen);
                break;

            case "rgb(146,208,80)":
                img.setImageResource(R.drawable.wheelgreenlight);
                break;

            case "rgb(255,192,0)":
                img.setImageResource(R.drawable.wheelyellow);
                break;

            case "rgb(253,118,8)":
                img.setImageResource(R.drawable.wheelorange);
                break;

            case "rgb(255,0,0)":
                img.setImageResource(R.drawable.wheelred);
                break;

            default:
                img.setImageResource(R.drawable.wheelgreen);
                break;
        }
    }
}
