/*
 * Builds a general dialog whose title, styled body text, button labels, visibility of the second
 * button and click handlers all come from the constructor. onCreate inflates the layout without a
 * title bar and fills the views. It then widens the window to the full screen width and hides the
 * secondary button when asked. Both buttons go through onClick, which calls the caller's handler
 * for that button and then dismisses, so handlers don't close the dialog themselves. The close
 * icon only dismisses.
 */
package com.obnotia.misentinel.util.newdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotia.misentinel.R;

    public class NewCustomDialog extends Dialog implements
            android.view.View.OnClickListener {

        public Activity c;
        public Dialog d;
        public String title,textPrimatyButton,textSecondaryButton;
        /**
         * Spanned, so the body can carry styling such as bold or links.
         */
        public Spanned text;
        private View.OnClickListener actionPrimaryButton;
        private View.OnClickListener actionSecondaryButton;
        /**
         * When false, the secondary button is GONE, so it takes no space and can't be tapped.
         */
        private boolean showSecondaryButton;



        public NewCustomDialog(Activity a, View.OnClickListener actionPrimaryButton, View.OnClickListener actionSecondaryButton, String title, Spanned text, String textPrimatyButton, String textSecondaryButton, boolean showSecondaryButton) {
            super(a);
            this.c = a;
            this.actionPrimaryButton = actionPrimaryButton;
            this.actionSecondaryButton  = actionSecondaryButton;
            this.title = title;
            this.text = text;
            this.textPrimatyButton = textPrimatyButton;
            this.textSecondaryButton = textSecondaryButton;
            this.showSecondaryButton = showSecondaryButton;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Has to come before setContentView, or Android rejects the window feature.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.new_custom_dialog);
            TextView tvtitle = (TextView) findViewById(R.id.tvtitle);
            TextView tvtext = (TextView) findViewById(R.id.tvtext);
            Button btnPrimaryButton = (Button) findViewById(R.id.btnPrimaryButton);
            Button btnSecondaryButton = (Button) findViewById(R.id.btnSecondaryButton);
            ImageView btn_close = (ImageView) findViewById(R.id.btn_close);

            // The close icon has its own listener instead of this, so it dismisses without calling
            // either action.
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            tvtitle.setText(title);
            tvtext.setText(text);

            btnPrimaryButton.setOnClickListener(this);
            btnSecondaryButton.setOnClickListener(this);
            btnPrimaryButton.setText(textPrimatyButton);
            btnSecondaryButton.setText(textSecondaryButton);
            Window window = getWindow();
            // MATCH_PARENT makes the dialog as wide as the screen, and WRAP_CONTENT sizes its
            // height to the content. This is set once the content view exists.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            if(showSecondaryButton){
                btnSecondaryButton.setVisibility(View.VISIBLE);
            }else {
                btnSecondaryButton.setVisibility(View.GONE);
            }

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnPrimaryButton:
                    // The handler is called without a null check, so a visible button given a null
                    // action throws when tapped.
                    actionPrimaryButton.onClick(v);
                    break;
                case R.id.btnSecondaryButton:
                    actionSecondaryButton.onClick(v);
                    break;
                case R.id.btn_close:
                    dismiss();
                    break;
                default:
                    break;
            }
            // Runs after the handler on every path, so the handler runs while the dialog is still
            // showing.
            dismiss();
        }

    }
