/*
 * A cancelable, title-less dialog with two tappable rows, one to cancel and one to rate. onCreate
 * inflates the layout, binds the views through ButterKnife, then wires both rows to this dialog's
 * onClick. Either row cancels the dialog and then calls exitApp on the listener, if one was
 * passed. The rate row first opens the app rating through Utils.openAppRating.
 */
package com.obvotro.dubsmashh.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvotro.dubsmashh.R;
import com.obvotro.dubsmashh.Utils.Utils;
import com.obvotro.dubsmashh.interfaces.ExitApp;

public class ExitDialog extends Dialog implements View.OnClickListener {
    private static String TAG = ExitDialog.class.getSimpleName();
    private Context context;
    private String ad_type="";
    @BindView(R.id.txtTitleRateExitDialog)
    TextView txtTitle;
    @BindView(R.id.lTxtCancelDialog)
    LinearLayout lTxtCancel;
    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;
    @BindView(R.id.txtDescToRateDialog)
    TextView txtDescToRateDialog;
    @BindView(R.id.txtRateUs)
    TextView mTxtRateUs;

    private ExitApp listener;

    public ExitDialog(Context context, ExitApp listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rate_dialog);
        // Needs the content view already set, since the binding searches the window's views;
        // eventClicks relies on the row fields it fills.
        ButterKnife.bind(this);
        setCancelable(true);
        // Read from a string resource, so its value comes from the app's resources and not from
        // this class.
        ad_type=getContext().getResources().getString(R.string.ad_type);
        eventClicks();
    }

    private void eventClicks() {
        lTxtCancel.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lTxtCancelDialog:
                cancel();
                // With a null listener, the tap only cancels the dialog.
                if (listener != null){
                    listener.exitApp();
                }
                break;
            case R.id.lTxtRateDialog:
                // Runs before cancel, so the rating is opened while the dialog is still showing.
                Utils.openAppRating(getContext());
                cancel();
                if (listener != null){
                    listener.exitApp();
                }
                break;

        }
    }

}
