// Stand-in for the app store's billing service behind gdx-pay: it installs at once, knows no prices, answers
// every purchase as cancelled and every restore with nothing. Only a test's own call to grant(...) buys a product.
package billing;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;

public final class UnpaidBilling implements PurchaseManager {
    /** The last installed stand-in, so that a test can reach it through grant(...). */
    private static UnpaidBilling current;

    private PurchaseObserver observer;
    private boolean installed;

    @Override
    public String storeName() {
        return "stand-in";
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        // config and autoFetchInformation are ignored, so no offers are registered or fetched;
        // handleInstall runs before install returns.
        this.observer = observer;
        installed = true;
        current = this;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return installed;
    }

    @Override
    public void dispose() {
        installed = false;
        observer = null;
        if (current == this) {
            current = null;
        }
    }

    /** Nothing is ever bought here: every purchase ends as cancelled. */
    @Override
    public void purchase(String identifier) {
        if (observer != null) {
            observer.handlePurchaseCanceled();
        }
    }

    /** There is nothing to restore. */
    @Override
    public void purchaseRestore() {
        if (observer != null) {
            observer.handleRestore(new Transaction[0]);
        }
    }

    @Override
    public Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }

    /**
     * For tests only: reports a completed purchase of the product with this store id to the installed observer,
     * as the store would after a payment. Returns false when no billing stand-in is installed.
     */
    public static boolean grant(String identifier) {
        UnpaidBilling billing = current;
        if (billing == null || billing.observer == null) {
            return false;
        }
        // Only identifier, store name and purchase time are set; no order id, price or receipt,
        // unlike a store's transaction.
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(billing.storeName());
        transaction.setPurchaseTime(new Date());
        billing.observer.handlePurchase(transaction);
        return true;
    }
}
