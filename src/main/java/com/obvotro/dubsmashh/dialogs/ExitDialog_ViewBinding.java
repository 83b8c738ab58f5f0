/*
 * Fills the ExitDialog view fields marked @BindView, and clears them again. The one-argument
 * constructor searches the dialog window's decor view, so the dialog's content must already be
 * set. Every lookup is required, so a missing id or a view of the wrong type makes ButterKnife
 * throw, naming the field in its message.
 */
package com.obvotro.dubsmashh.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotro.dubsmashh.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  public ExitDialog_ViewBinding(ExitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleRateExitDialog, "field 'txtTitle'", TextView.class);
    target.lTxtCancel = Utils.findRequiredViewAsType(source, R.id.lTxtCancelDialog, "field 'lTxtCancel'", LinearLayout.class);
    target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
    target.txtDescToRateDialog = Utils.findRequiredViewAsType(source, R.id.txtDescToRateDialog, "field 'txtDescToRateDialog'", TextView.class);
    target.mTxtRateUs = Utils.findRequiredViewAsType(source, R.id.txtRateUs, "field 'mTxtRateUs'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException rather than
    // nulling the fields again.
    this.target = null;

    target.txtTitle = null;
    target.lTxtCancel = null;
    target.lTxtRateUs = null;
    target.txtDescToRateDialog = null;
    target.mTxtRateUs = null;
  }
}
