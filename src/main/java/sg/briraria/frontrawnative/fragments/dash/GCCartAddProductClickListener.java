/*
 * Asks the host callback to show the GC product list screen when the cart's add product control is
 * clicked.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCCartAddProductClickListener implements View.OnClickListener {
  private final GCCartFragment target;

  GCCartAddProductClickListener(GCCartFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    target.callback.showGCProductListScreen();
  }
}
