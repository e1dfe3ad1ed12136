/*
 * Binds credit-line entries to item_linea_de_credito rows of entity name, approved line, used line
 * and used percentage. Both amounts pass through convertMalFormat, which keeps values already
 * using comma thousands and dot decimals and swaps the two separators otherwise. A row whose
 * entity reads Total, ignoring case, has all four texts restyled.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.LineaDeCredito;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LineasCreditoAdapter extends RecyclerView.Adapter<LineasCreditoAdapter.ViewHolder> {

  private ArrayList<LineaDeCredito> lista;
  /**
   * Taken from the parent in onCreateViewHolder, which runs before a holder is first bound, so
   * onBindViewHolder can read colours from it.
   */
  private Context mContext;
  public LineasCreditoAdapter(ArrayList<LineaDeCredito> lista) {
    this.lista = lista;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linea_de_credito, parent, false);
    mContext = parent.getContext();
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    LineaDeCredito item = lista.get(position);

    holder.tvEntidad.setText(item.getNombreEntidad().trim());
    holder.tvLAprobada.setText(convertMalFormat(item.getLinCred().trim()));
    holder.tvLUtilizada.setText(convertMalFormat(item.getLinUtil().trim()));
    holder.tvPorLUtilizada.setText(item.getPorcLinUti().trim());

    // Compares the trimmed text just set, so a name padded with spaces still matches.
    if(holder.tvEntidad.getText().toString().equalsIgnoreCase("Total")) {
      holder.tvEntidad.setTextColor(mContext.getResources().getColor(R.color.color_text));
      holder.tvEntidad.setTypeface(holder.tvEntidad.getTypeface(), Typeface.NORMAL);

      holder.tvLAprobada.setTextColor(mContext.getResources().getColor(R.color.color_text));
      holder.tvLAprobada.setTypeface(holder.tvLAprobada.getTypeface(), Typeface.NORMAL);

      holder.tvLUtilizada.setTextColor(mContext.getResources().getColor(R.color.color_text));
      holder.tvLUtilizada.setTypeface(holder.tvLUtilizada.getTypeface(), Typeface.NORMAL);

      holder.tvPorLUtilizada.setTextColor(mContext.getResources().getColor(R.color.color_text));
      holder.tvPorLUtilizada.setTypeface(holder.tvPorLUtilizada.getTypeface(), Typeface.NORMAL);
    }

  }


  @Override
  public int getItemCount() {
    return lista != null ? lista.size() : 0;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    TextView  tvEntidad, tvLAprobada, tvLUtilizada, tvPorLUtilizada;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      tvEntidad = itemView.findViewById(R.id.tvEntidad);
      tvLAprobada = itemView.findViewById(R.id.tvLAprobada);
      tvLUtilizada = itemView.findViewById(R.id.tvLUtilizada);
      tvPorLUtilizada = itemView.findViewById(R.id.tvPorLUtilizada);
    }
  }


  /**
   * Example: 1.234,56 fails isOkFormat and matches the pattern below. It becomes 1,234.56 after
   * commas go to a placeholder, dots to commas, and the placeholder to dots. A value that matches
   * neither pattern, such as an empty string, is returned unchanged.
   */
  private static String convertMalFormat(String amount) {
    if (isOkFormat(amount)) {
      return amount;
    }

    String correctedAmount = amount;
    // The unescaped dot lets any single character, or none, separate the groups of three digits;
    // with both anchors the loop matches at most once, on the whole string.
    Pattern pattern = Pattern.compile("^\\d{1,3}(.?\\d{3})*(\\,\\d{1,2})?$");
    Matcher matcher = pattern.matcher(correctedAmount);

    while (matcher.find()) {
      String extractedAmount = matcher.group();

      String newAmount = extractedAmount.replace(",", "#")
          .replace(".", ",")
          .replace("#", ".");

      correctedAmount = extractedAmount.replace(extractedAmount, newAmount);
    }
    return correctedAmount;
  }

  /**
   * Accepts values like 1,234.56, 1234.5 or 1234567: one to three digits, then optional groups of
   * three with or without a comma, then up to two decimals after a dot.
   */
  private static boolean isOkFormat(String amount) {

    if (amount == null || amount.isEmpty()) return false;

    Pattern pattern = Pattern.compile("^\\d{1,3}(,?\\d{3})*(\\.\\d{1,2})?$");
    Matcher matcher = pattern.matcher(amount);

    return matcher.matches();
  }
  
}
