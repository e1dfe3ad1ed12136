/*
 * Shows the result message of the new-password request and closes when Accept is tapped. The
 * message is read from ParamsSingleton, where NuevaContrasenaActivity stores it just before it
 * starts this screen.
 */
package com.obnotia.misentinel.ui.recuperapass;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.ParamsSingleton;
import com.obnotia.misentinel.ui.comun.UserActivity;

public class StateMessageActivity extends UserActivity {

    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_message);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        setIconBack();
        handleIntent();
    }

    private void handleIntent() {
        // The text comes from shared state, not from intent extras, so it shows whatever value was
        // stored last.
        tvState.setText(ParamsSingleton.getInstance().getStateNewPass());
    }

    @OnClick(R.id.btn_accept)
    public void onViewClicked() {
        finish();
    }
}
