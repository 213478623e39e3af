package sg.briraria.frontrawnative.entities;

import java.io.Serializable;

/**
 * A cash voucher made from the wallet's cash amount.
 */
public class CashVoucher implements Serializable {
    public double amount;
}
