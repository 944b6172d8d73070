package com.hduc;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the channel SDK's entry point: init keeps the product codes, exit reports success,
 * showPrivace asks the player for consent in a dialog.
 */
public class Sdk {
    private static Sdk instance;
    private String productCode;
    private String productKey;

    public static synchronized Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        this.productCode = productCode;
        this.productKey = productKey;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    public void exit(Activity activity) {
        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onSuccess();
        }
    }

    /** Agree reaches callBack.onSuccess, decline callBack.onFailed. */
    public void showPrivace(Activity activity, BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("Agree to the privacy policy?")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("Decline", (dialog, which) -> callBack.onFailed("declined"))
                .show();
    }
}
