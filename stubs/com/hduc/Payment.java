package com.hduc;

import android.app.Activity;

import com.hduc.entity.GameRoleInfo;
import com.hduc.entity.OrderInfo;
import com.hduc.notifier.PayNotifier;

/**
 * Stand-in for the channel SDK's billing. It answers unpaid (onFailed) unless a test's own call
 * to setPaid(true) makes it pay. The last order and payment role are kept, readable.
 */
public class Payment {
    private static Payment instance;
    private boolean paid;
    private int orderCount;
    private OrderInfo orderInfo;
    private GameRoleInfo roleInfo;

    public static synchronized Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        PayNotifier notifier = Platform.getInstance().getPayNotifier();
        if (notifier == null) {
            return;
        }
        if (paid) {
            notifier.onSuccess("SDK" + (++orderCount), orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            notifier.onFailed(orderInfo.getCpOrderID(), "not paid", "");
        }
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
