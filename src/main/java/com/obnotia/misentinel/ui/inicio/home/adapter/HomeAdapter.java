/*
 * RecyclerView adapter for the home screen cards built from HomeButton items. addList replaces the
 * list without notifying, so the owner must trigger a refresh afterwards; a null list counts as
 * zero items. Each ViewHolder styles its card by the button id through SentinelUtil helpers. Card
 * taps go to the optional listener with the item at the holder's current adapter position.
 */
package com.obnotia.misentinel.ui.inicio.home.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.HomeButton;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.List;
import java.util.Objects;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private List<HomeButton> list;
    private HomeAdapterListener listener;

    public void setListener(HomeAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new HomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return Objects.isNull(list) ? 0 : list.size();
    }

    /**
     * Keeps the reference as given, so later changes to that list appear once the adapter is
     * notified.
     */
    public void addList(List<HomeButton> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvName, tvDescription;
        private ImageView imvHome, imvRight;
        private CardView cvHome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            imvHome = itemView.findViewById(R.id.imv_home);
            imvRight = itemView.findViewById(R.id.imv_right);
            cvHome = itemView.findViewById(R.id.cv_home);
            // Clicks are attached to the card view, so the listener fires for taps on the card.
            cvHome.setOnClickListener(this);
        }

        /**
         * The id picks the styling. Id 0 is the greeting card, whose icon comes from the user's
         * semaphore value. Id 3 gets a background resource and a fixed-size layout. Other ids use
         * a card color and an image looked up by id.
         */
        private void bind(HomeButton button) {

            tvDescription.setText(button.getDescription());
            imvRight.setColorFilter(SentinelUtil.colorTintHomeArrowRight(itemView.getContext(), button.getId()), PorterDuff.Mode.SRC_IN);
            tvDescription.setTextColor(SentinelUtil.colorTextDescHomeButton(itemView.getContext(), button.getId()));
            tvName.setTextColor(SentinelUtil.colorTextTitleHomeButton(itemView.getContext(), button.getId()));

            if (button.getId() != 0) {
                imvHome.setImageResource(SentinelUtil.getImageHomeButton(button.getId()));
            } else {
                String semaforo = button.getSemAct();
                imvHome.setImageResource(SentinelUtil.getImgSemaforo(semaforo));
            }

            if (button.getId() != 3) {
                //Se asigna el color de fondo a la card view
                cvHome.setCardBackgroundColor(SentinelUtil.colorBgHomeButton(button.getId()));
            } else {
                cvHome.setBackgroundResource(SentinelUtil.colorBgHomeButton(button.getId()));
                // Height 230 and margins 36/16 are raw pixels, because LayoutParams take pixels.
                // New params replace the ones from the layout, and the margins are then set on
                // that new object.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 230);
                cvHome.setLayoutParams(params);
                ((ViewGroup.MarginLayoutParams) cvHome.getLayoutParams()).setMargins(36, 16, 36, 16);

            }

            // An empty name leaves the title's text and visibility as the layout or an earlier
            // binding left them.
            if (!button.getName().isEmpty()) {
                tvName.setText(button.getName());
                tvName.setVisibility(View.VISIBLE);
            }

            // Only the greeting card keeps the layout's title size; the others use 14 in the
            // default sp unit.
            if (button.getId() != 0) {
                tvName.setTextSize(14.00f);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until setListener supplies a listener.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }

    public interface HomeAdapterListener {
        void onItemClick(HomeButton button);
    }

}
