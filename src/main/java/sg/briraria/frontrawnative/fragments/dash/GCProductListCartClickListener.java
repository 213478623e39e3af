/*
 * Forwards a click on the product list screen to the host callback, requesting the GC cart screen.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCProductListCartClickListener implements View.OnClickListener {
  private final GCProductListFragment target;

  GCProductListCartClickListener(GCProductListFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onGCCartScreenRequest();
  }
}
