/*
 * Callback that reports a clicked View together with its int position.
 */
package com.lorreza.money.pytm.itemclicklistener;

import android.view.View;

public interface Categories_Domain_ViewClickListener {
    public void Categories_Domain_ViewListClicked(View v, int position);

}
