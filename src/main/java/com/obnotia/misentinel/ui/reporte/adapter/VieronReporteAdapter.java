/*
 * Shows who viewed a report, grouped by month, as an accordion in which at most one month is open
 * at a time. items is a flat list that mixes VioReporte headers, a bare Object for the info row,
 * and Consulta rows; getItemViewType picks the layout from each element's class. Tapping a header
 * first collapses any other open section, then toggles its own. Each change edits items in place
 * and sends the matching range notification to the RecyclerView.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Consulta;
import com.obnotia.misentinel.model.data.api.response.VioReporte;

import java.util.ArrayList;
import java.util.List;

public class VieronReporteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not changed after construction; expanding and collapsing edit only items.
     */
    ArrayList<VioReporte> listaVieronReporte;

    /**
     * Headers stay in their original order. While a section is open, its header is followed by one
     * info element and then its consultas, so the section spans consultas.size() + 2 slots.
     */
    List<Object> items = new ArrayList<>();

    /**
     * Index in items of the open header, or null while every section is collapsed.
     */
    private Integer expandedSection = null;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_INFO = 1;
    private static final int TYPE_CONSULTA = 2;

    public VieronReporteAdapter(ArrayList<VioReporte> listaVieronReporte) {
        this.listaVieronReporte = listaVieronReporte;

        // Starts fully collapsed, with one header per VioReporte.
        for (VioReporte vioReporte : listaVieronReporte) {
          items.add(vioReporte);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                View header_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
                return new HeaderViewHolder(header_view);
            case TYPE_INFO:
                View info_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false);
                return new InfoViewHolder(info_view);
            case TYPE_CONSULTA:
                View consultas_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vieron_reporte, parent, false);
                return new ViewHolderVieron(consultas_view);
        }
        // Not reached in practice, because getItemViewType returns only these three types.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            VioReporte dateItem = (VioReporte) items.get(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tv_month.setText(dateItem.getAnhoMes());
            // The count comes from the header's consultas list, whether or not the section is
            // open.
            headerViewHolder.tv_count.setText("Vieron tu reporte: " + dateItem.getConsultas().size());

            // click header and show or dismiss its consultas
            headerViewHolder.itemView.setOnClickListener(view -> {
                // another section is expanded -> remove it first
                if (expandedSection != null && items.get(expandedSection) != dateItem) {
                    // The listener captures dateItem rather than a position, so it still finds its
                    // header after rows shift. Repeated removal at header + 1 pulls out the open
                    // section's info row and consultas. For example, with header A open at 0 and 2
                    // consultas, three removals at index 1 turn [A, info, c1, c2, B] into [A, B].
                    int numberOfItemsToDelete = ((VioReporte) items.get(expandedSection)).getConsultas().size() + 1;
                    for (int i = 0; i < numberOfItemsToDelete; i++) {
                        // This header's position is looked up again after this removal, since
                        // the removed rows may have been above it.
                        items.remove(expandedSection + 1);
                    }
                    notifyItemRangeRemoved(expandedSection + 1, numberOfItemsToDelete);
                }
                int headerPosition = items.indexOf(dateItem);
                // clicking the expanded header collapses its section
                if (expandedSection != null && expandedSection == headerPosition) {
                    // The tapped header is the open one, so its consultas.size() + 1 following
                    // rows are removed, expandedSection is cleared and the arrow icon returns to 0
                    // degrees.
                    int numberOfItemsToDelete = ((VioReporte) items.get(headerPosition)).getConsultas().size() + 1;
                    for (int i = 0; i < numberOfItemsToDelete; i++) {
                        items.remove(headerPosition + 1);
                    }
                    notifyItemRangeRemoved(headerPosition + 1, numberOfItemsToDelete);
                    expandedSection = null;
                    headerViewHolder.icon.setRotation(0f);

                } else {

                    // 1.add info instance at header position + 1
                    items.add(headerPosition + 1, new Object());

                    // 2.add the consultas of the section
                    items.addAll(headerPosition + 2,((VioReporte) items.get(headerPosition)).getConsultas());
                    // Continuing the example, tapping B at index 1 in [A, B] with 3 consultas
                    // gives [A, B, info, c1, c2, c3]. expandedSection becomes 1, four inserted
                    // rows starting at 2 are notified, and the icon turns 180 degrees to mark the
                    // section open.
                    expandedSection = headerPosition;
                    headerViewHolder.icon.setRotation(180f);
                    notifyItemRangeInserted(headerPosition + 1, ((VioReporte) items.get(headerPosition)).getConsultas().size() + 1);
                }
            });
        } else if (holder instanceof ViewHolderVieron) {
            // Guards the cast; only Consulta elements receive the view type that leads here.
            if (items.get(position) instanceof Consulta) {
                Consulta itemConsulta = (Consulta) items.get(position);
                ViewHolderVieron viewHolder = (ViewHolderVieron) holder;
                viewHolder.tv_empresa.setText(itemConsulta.getNombreRazonSocial());
                viewHolder.tv_fecha.setText(itemConsulta.getFechaUltAcceso());

                // gettDoc selects the label: D and R give fixed texts, and any other value gives
                // an empty string.
                switch (itemConsulta.gettDoc()) {
                    case "D":
                        viewHolder.tv_type.setText("Persona natural");
                        break;
                    case "R":
                        viewHolder.tv_type.setText("Persona Jurídica");
                        break;
                    default:
                        viewHolder.tv_type.setText("");
                }

            }
        } else if (holder instanceof InfoViewHolder) {
            // The info row's content is fixed by item_info, so nothing is bound.
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);
        if (o instanceof VioReporte)
            return TYPE_HEADER;
        if (o instanceof Consulta) {
            return TYPE_CONSULTA;
        }
        // Any other element, which here is the bare Object added on expand, is the info row.
        return TYPE_INFO;
    }

    public class ViewHolderVieron extends RecyclerView.ViewHolder {
        TextView tv_empresa,tv_fecha,tv_type;

        public ViewHolderVieron(@NonNull View itemView) {
            super(itemView);
            tv_empresa= itemView.findViewById(R.id.tv_empresa);
            tv_fecha = itemView.findViewById(R.id.tv_fecha);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }



    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month,tv_count;
        ImageView icon;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_month= itemView.findViewById(R.id.tv_month);
            tv_count=itemView.findViewById(R.id.tv_count);
            icon=itemView.findViewById(R.id.icon);

        }
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
