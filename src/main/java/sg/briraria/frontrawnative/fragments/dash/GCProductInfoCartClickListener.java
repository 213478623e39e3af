/*
 * Forwards a click on the product info screen to the host callback, requesting the GC cart screen.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCProductInfoCartClickListener implements View.OnClickListener {
  private final GCProductInfoFragment target;

  GCProductInfoCartClickListener(GCProductInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onGCCartScreenRequest();
  }
}
