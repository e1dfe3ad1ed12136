/*
 * Asks the user to confirm cancelling a premium subscription, and shows the subscription date
 * taken from the "ARG_DATE" argument. Views are bound with ButterKnife in onCreateView, after
 * onCreate has read the date. Pressing cancel reports code 2 with the dialog's request code to the
 * base class listener, which decides what happens next; pressing keep only dismisses the dialog.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;
import com.obnotia.misentinel.util.Util;

public class CancelSubscriptionPremiumDialog extends BaseDialogFragment {

    @BindView(R.id.btn_cancel_subscription)
    Button btnCancelSubscription;
    @BindView(R.id.btn_keep_my_subscription)
    Button btnKeepSubscription;
    @BindView(R.id.tv_date_subscription)
    TextView tvDateSubscription;

    String date;

    /**
     * The Bundle starts empty, so callers must add the date under "ARG_DATE" before onCreate runs;
     * otherwise date stays null.
     */
    public static CancelSubscriptionPremiumDialog newInstance() {
        Bundle args = new Bundle();

        CancelSubscriptionPremiumDialog fragment = new CancelSubscriptionPremiumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            date = args.getString("ARG_DATE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_subscription_premiun, container, false);
        // Binding must come before setText, because tvDateSubscription is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        // The date is converted from yyyy-MM-dd to dd.MM.yyyy, so year-month-day input is shown as
        // day.month.year.
        tvDateSubscription.setText(Util.dateFormat(date, "yyyy-MM-dd", "dd.MM.yyyy"));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only applies when shown as a dialog; the width is the shorter screen side, so a
        // 1080×2340 screen gives 1080 px in either orientation.
        if (getShowsDialog()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            int factor = Math.min(dm.widthPixels, dm.heightPixels);

            getDialog().getWindow().setLayout(factor, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @OnClick({R.id.btn_cancel_subscription, R.id.btn_keep_my_subscription})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_cancel_subscription:
                // With no listener the dialog stays open and nothing happens; the dialog is not
                // dismissed here, so closing it is left to the listener.
                if(listener != null)
                    listener.onClickDialogButton(getDialog(), getRequestCode(), 2, null);
                break;
            case R.id.btn_keep_my_subscription:
                dismiss();
                break;
        }
    }
}
