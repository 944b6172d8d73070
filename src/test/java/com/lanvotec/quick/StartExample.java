/*
 * Prints a sample session instead of asserting anything. It starts the app, runs the init request,
 * logs in, sends a role and then a payment. Each step is followed by an idle of the main looper,
 * so posted callbacks print before the next step. The login relies on answer finding the SDK's
 * account dialog.
 */
package com.lanvotec.quick;

import android.content.DialogInterface;

import com.hduc.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from its manifest's launcher, then does what the game's Unity
 * scripts do, printing what each listener receives. Not a test: run it with -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        System.out.println("started: " + AppHost.start().getClass().getName());

        QuickUnity.permissionsCallBack(data -> System.out.println("permissionsCallBack -> " + data));
        // Without this idle the permissions result would print after the login lines, or not at
        // all.
        AppHost.idle();

        QuickUnity.Login(new QuickUnity.OnLoginListener() {
            @Override
            public void onBack(String data) {
                System.out.println("Login -> uid " + data);
            }

            @Override
            public void onCancel() {
                System.out.println("Login -> cancelled");
            }
        });
        AppHost.idle();
        // The player types a name into the SDK's account dialog and confirms.
        AppHost.answer("player1", DialogInterface.BUTTON_POSITIVE);

        QuickUnity.RoleMessageConfig("{\"server_id\":\"1\",\"server_name\":\"S1\",\"role_name\":\"Hero\","
                + "\"role_id\":\"r9\",\"role_level\":\"42\",\"vip_level\":\"3\"}", true);
        AppHost.idle();
        System.out.println("RoleMessageConfig -> SDK role " + User.getInstance().getGameRoleInfo());

        // This listener never prints. Payment was not set paid, so it reports onFailed and no
        // order reaches the game.
        QuickUnity.PaymentMessageConfig(data -> System.out.println("PaymentMessageConfig -> order " + data),
                "{\"server_id\":\"1\",\"role_name\":\"Hero\",\"role_id\":\"r9\",\"cp_order_id\":\"cp-1\","
                        + "\"goods_name\":\"Gems\",\"count\":2,\"amount\":12.5,\"price\":6.25}");
        AppHost.idle();
        System.out.println("PaymentMessageConfig -> no callback: the SDK stand-in answers unpaid");
    }
}
