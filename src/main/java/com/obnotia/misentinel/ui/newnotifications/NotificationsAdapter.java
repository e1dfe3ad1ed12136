/*
 * Turns a list of notifications into RecyclerView rows with a date, icon, title and description.
 * When a row is bound, handleDescription appends a type-specific call to action for types "T", "H"
 * and "P". It then bolds and colours the last four characters of that text and makes the whole
 * description clickable. A click sends the holder's current adapter position to the
 * OnItemClickListener. The activity reads the same list at that position to decide what to do.
 * Rows of other types keep their plain description and get no click handler from this code.
 */
package com.obnotia.misentinel.ui.newnotifications;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Notification;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    /**
     * May be null; getItemCount then returns 0, so RecyclerView never calls onBindViewHolder and
     * the list is never indexed.
     */
    private List<Notification> notifications;
    private Context context;

    /**
     * Given to each holder when it is created; it is the only way a description click leaves the
     * adapter.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public NotificationsAdapter(List<Notification> notifications, Context context,
                                OnItemClickListener listener) {
        this.notifications = notifications;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_notification, parent, false);
        return new NotificationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.tvDateNotif.setText(notification.getFecha());
        // Sets a fixed icon first; the last line of this method then calls Util.setImageForId with
        // the notification id for the same ImageView.
        holder.imgIconNotif.setImageResource(R.drawable.alerticon4);
        holder.tvTitleNotif.setText(notification.getTituloNotificacion());
        // The plain description stays for unknown types; for "T", "H" and "P", handleDescription
        // replaces it with the styled version.
        holder.tvDescriptionNotif.setText(notification.getDescripcionNotificacion());
        holder.handleDescription(notification);
        Util.setImageForId(context, holder.imgIconNotif, notification.getIdNotificacion());
    }

    @Override
    public int getItemCount() {
        return notifications != null ? notifications.size() : 0;
    }

    /**
     * Static, so it cannot reach the adapter's fields; the listener is passed in and stored on the
     * holder for its click handlers.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView tvDateNotif;
        ImageView imgIconNotif;
        TextView tvTitleNotif;
        TextView tvDescriptionNotif;

        OnItemClickListener listener;

        public NotificationViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            tvDateNotif = itemView.findViewById(R.id.tv_date_notif);
            imgIconNotif = itemView.findViewById(R.id.img_icon_notif);
            tvTitleNotif = itemView.findViewById(R.id.tv_title_notif);
            tvDescriptionNotif = itemView.findViewById(R.id.tv_description_notif);

            this.listener = listener;
        }

        /**
         * Only writes a debug log line naming the tapped type, with a generic line for unknown
         * types.
         */
        private void handleTap(Notification notification) {
            switch (notification.getTipoNotificacion()) {
                case "T":
                    Log.d("NotificationTap", "Se ha pulsado una notificación de tipo T");
                    break;
                case "H":
                    Log.d("NotificationTap", "Se ha pulsado una notificación de tipo H");
                    break;
                case "P":
                    Log.d("NotificationTap", "Se ha pulsado una notificación de tipo P");
                    break;
                default:
                    Log.d("NotificationTap", "Se ha pulsado un tipo de notificación desconocido");
                    break;
            }
        }

        /**
         * For example, a "H" notification described as "Alerta." (7 characters) plus the
         * 46-character suffix gives 53 characters, so the bold blue span covers 49 to 53, exactly
         * "aquí".
         */
        private void handleDescription(Notification notification) {
            String originalText = notification.getDescripcionNotificacion();

            // Declarar el SpannableStringBuilder fuera del switch
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(originalText);
            SpannableString additionalText;

            // Only the trailing "aquí" (last 4 characters) is styled as the link
            switch (notification.getTipoNotificacion()) {
                case "T":
                    additionalText = new SpannableString(" Para ver más detalles de terceros, da click aquí");
                    stringBuilder.append(additionalText);

                    // A SpannableString copy is made so the spans cover the final length,
                    // including the appended suffix.
                    SpannableString characteristicText = new SpannableString(stringBuilder);

                    // The range is counted from the end, so it fits any description length as long
                    // as the suffix ends in that four-letter word.
                    int positionClick = characteristicText.length() - 4;
                    int endClick = characteristicText.length();
                    characteristicText.setSpan(new StyleSpan(Typeface.BOLD), positionClick, endClick,
                            0);
                    characteristicText.setSpan(new ForegroundColorSpan(Color.BLUE),
                            positionClick,
                            endClick,
                            0
                    );

                    tvDescriptionNotif.setText(characteristicText);

                    // The listener is on the whole TextView, not on the span, so a tap anywhere in
                    // the description counts as a click.
                    tvDescriptionNotif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than at bind time, so it
                            // stays right after items move; NO_POSITION occurs while a layout
                            // update is pending, and the tap is then ignored.
                            int position = getAdapterPosition();
                            if (listener != null && position != RecyclerView.NO_POSITION) {
                                listener.onItemClick(position);
                            }
                        }
                    });
                    break;
                case "H":
                    additionalText = new SpannableString(" Para ver el historial completo, da click aquí");
                    stringBuilder.append(additionalText);

                    characteristicText = new SpannableString(stringBuilder);

                    positionClick = characteristicText.length() - 4;
                    endClick = characteristicText.length();
                    characteristicText.setSpan(new StyleSpan(Typeface.BOLD), positionClick, endClick,
                            0);
                    characteristicText.setSpan(new ForegroundColorSpan(Color.BLUE),
                            positionClick,
                            endClick,
                            0
                    );

                    tvDescriptionNotif.setText(characteristicText);

                    tvDescriptionNotif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getAdapterPosition();
                            if (listener != null && position != RecyclerView.NO_POSITION) {
                                listener.onItemClick(position);
                            }
                        }
                    });
                    break;
                case "P":
                    additionalText = new SpannableString(" Para ver más detalles de PyME, da click aquí");
                    stringBuilder.append(additionalText);

                    characteristicText = new SpannableString(stringBuilder);

                    positionClick = characteristicText.length() - 4;
                    endClick = characteristicText.length();
                    characteristicText.setSpan(new StyleSpan(Typeface.BOLD), positionClick, endClick,
                            0);
                    characteristicText.setSpan(new ForegroundColorSpan(Color.BLUE),
                            positionClick,
                            endClick,
                            0
                    );

                    tvDescriptionNotif.setText(characteristicText);

                    tvDescriptionNotif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getAdapterPosition();
                            if (listener != null && position != RecyclerView.NO_POSITION) {
                                listener.onItemClick(position);
                            }
                        }
                    });
                    break;
                // No suffix and no click listener is set here, so unknown types keep the text set
                // in onBindViewHolder.
                default:
                    break;
            }
        }
    }
}
