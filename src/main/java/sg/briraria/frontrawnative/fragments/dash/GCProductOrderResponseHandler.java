package sg.briraria.frontrawnative.fragments.dash;

/**
 * Holds the pay screen whose GC order answer is being handled (read by
 * GCProductOrderDismissListener).
 */
public class GCProductOrderResponseHandler {
    public final PayUsingGCBalanceOrVoucherFragment fragment;

    public GCProductOrderResponseHandler(PayUsingGCBalanceOrVoucherFragment fragment) {
        this.fragment = fragment;
    }
}
