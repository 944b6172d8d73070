/*
 * Drives the account and billing bridge the way the game does, under Robolectric. Each test starts
 * from a freshly launched and initialised app and calls a static QuickUnity entry point. It then
 * drains the main looper so posted work runs, and answers the SDK's dialog or raises a notifier
 * held by Platform. Every callback is appended to got in arrival order, so assertions compare
 * whole sequences. JUnit makes a new instance per test, so each test begins with an empty list.
 */
package com.lanvotec.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.hduc.Payment;
import com.hduc.Platform;
import com.hduc.User;
import com.hduc.entity.UserInfo;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * Login, logout, account switch, role info, payment, privacy and exit: each called as the game's
 * scripts call it, after init.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final List<String> got = new ArrayList<>();

    @Before
    public void startAndInit() throws Exception {
        // Init must report exactly one "1" before any account call; otherwise the test would go on
        // against an uninitialised bridge.
        assertEquals(Arrays.asList("1"), AppHost.startAndInit());
    }

    private QuickUnity.OnLoginListener loginListener() {
        return new QuickUnity.OnLoginListener() {
            @Override
            public void onBack(String data) {
                got.add(data);
            }

            @Override
            public void onCancel() {
                got.add("cancel");
            }
        };
    }

    @Test
    public void loginGivesTheUidAndCancelOrEmptyNameCancels() {
        QuickUnity.Login(loginListener());
        // Idling first lets the work Login posted open its dialog; answer takes the latest dialog,
        // which would otherwise still be the previous round's.
        AppHost.idle();
        AppHost.answer("player1", DialogInterface.BUTTON_POSITIVE);
        QuickUnity.Login(loginListener());
        AppHost.idle();
        AppHost.answer(null, DialogInterface.BUTTON_NEGATIVE);
        QuickUnity.Login(loginListener());
        AppHost.idle();
        // Confirming with an empty name is expected to count as a cancel, like the negative
        // button, so three logins give one uid and two cancels.
        AppHost.answer("", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("player1", "cancel", "cancel"), got);
    }

    @Test
    public void logoutRunsItsListenerAndLogout2OnlyRegisters() {
        QuickUnity.Logout(() -> got.add("logout"));
        AppHost.idle();
        assertEquals(Arrays.asList("logout"), got);

        // After Logout2 and an idle nothing new is recorded; its listener fires only when the
        // SDK's logout notifier is raised, as the test does next.
        QuickUnity.Logout2(() -> got.add("logout2"));
        AppHost.idle();
        assertEquals(Arrays.asList("logout"), got);
        Platform.getInstance().getLogoutNotifier().onSuccess();
        assertEquals(Arrays.asList("logout", "logout2"), got);
    }

    @Test
    public void everyReportedAccountSwitchReachesTheListener() {
        QuickUnity.SwitchAccounts(() -> got.add("switch"));
        AppHost.idle();
        // Two reports, for "a" then "b", must give two callbacks, so the listener stays registered
        // after the first. It takes no argument, so the UserInfo does not reach it.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("a"));
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("b"));
        assertEquals(Arrays.asList("switch", "switch"), got);
    }

    @Test
    public void everyRoleFieldReachesTheSdk() {
        // The JSON uses the game's snake_case keys, and the expected string shows where each
        // lands. For example, role_level 42 becomes gameUserLevel=42 and friend_list "f1,f2"
        // becomes friendlist.
        QuickUnity.RoleMessageConfig("{\"server_id\":\"1\",\"server_name\":\"S1\",\"role_name\":\"Hero\","
                + "\"role_id\":\"r9\",\"game_balance\":\"100\",\"vip_level\":\"3\",\"role_level\":\"42\","
                + "\"party_name\":\"Guild\",\"role_create_time\":\"1700000000\",\"party_role_id\":\"pr1\","
                + "\"role_gender\":\"f\",\"role_power\":\"999\",\"party_id\":\"p7\",\"party_role_name\":\"Elder\","
                + "\"profession_id\":\"5\",\"profession\":\"Mage\",\"friend_list\":\"f1,f2\"}", true);
        AppHost.idle();
        assertEquals("GameRoleInfo{serverID=1, serverName=S1, gameRoleName=Hero, gameRoleID=r9, "
                + "gameBalance=100, vipLevel=3, gameUserLevel=42, partyName=Guild, roleCreateTime=1700000000, "
                + "partyId=p7, gameRoleGender=f, gameRolePower=999, partyRoleId=pr1, partyRoleName=Elder, "
                + "professionId=5, profession=Mage, friendlist=f1,f2}",
                User.getInstance().getGameRoleInfo().toString());
        // The trailing true passed to RoleMessageConfig is expected to arrive as the SDK's
        // create-role flag.
        assertTrue(User.getInstance().isCreateRole());
    }

    @Test
    public void paymentFillsTheOrderAndOnlyAPaidOrderCallsBack() {
        QuickUnity.OnPurchaseListener listener = got::add;
        // count, amount and price are JSON numbers, not strings, and must keep their values in
        // OrderInfo (2, 12.5, 6.25). The role here uses game_user_level, not role_level.
        QuickUnity.PaymentMessageConfig(listener, "{\"server_id\":\"1\",\"server_name\":\"S1\","
                + "\"role_name\":\"Hero\",\"role_id\":\"r9\",\"role_create_time\":\"1700000000\","
                + "\"game_user_level\":\"42\",\"vip_level\":\"3\",\"game_balance\":\"100\",\"party_name\":\"Guild\","
                + "\"cp_order_id\":\"cp-1\",\"goods_name\":\"Gems\",\"count\":2,\"amount\":12.5,\"goods_id\":\"g1\","
                + "\"goods_desc\":\"Two gems\",\"price\":6.25,\"extras_params\":\"x=1\"}");
        AppHost.idle();
        assertEquals("OrderInfo{cpOrderID=cp-1, goodsName=Gems, count=2, amount=12.5, goodsID=g1, "
                + "goodsDesc=Two gems, price=6.25, extrasParams=x=1}", Payment.getInstance().getOrderInfo().toString());
        // Only the nine role keys sent with the order are filled in; every other role field stays
        // null.
        assertEquals("GameRoleInfo{serverID=1, serverName=S1, gameRoleName=Hero, gameRoleID=r9, "
                + "gameBalance=100, vipLevel=3, gameUserLevel=42, partyName=Guild, roleCreateTime=1700000000, "
                + "partyId=null, gameRoleGender=null, gameRolePower=null, partyRoleId=null, partyRoleName=null, "
                + "professionId=null, profession=null, friendlist=null}", Payment.getInstance().getRoleInfo().toString());
        // Payment was not set paid, so it answers its notifier with onFailed and the purchase
        // listener stays silent.
        assertTrue(got.isEmpty());

        // Second half: the SDK now pays, and its role is overwritten with nulls and create flag
        // true. Purchase must then pay the order kept from PaymentMessageConfig and deliver
        // "cp-1". It must also send the kept role back with the create flag false.
        Payment.getInstance().setPaid(true);
        User.getInstance().setGameRoleInfo(null, null, true);
        QuickUnity.Purchase(listener);
        AppHost.idle();
        assertEquals(Arrays.asList("cp-1"), got);
        assertFalse(User.getInstance().isCreateRole());
        // assertSame expects the very QuickMethod.roleConfig object to be handed to User.
        assertSame(QuickMethod.roleConfig, User.getInstance().getGameRoleInfo());
    }

    @Test
    public void privacyAgreeGivesOneDeclineGivesZero() {
        // Agree must deliver "1" and decline "0"; the list order ties each value to its dialog.
        QuickUnity.showPrivace(got::add);
        AppHost.idle();
        AppHost.answer(null, DialogInterface.BUTTON_POSITIVE);
        QuickUnity.showPrivace(got::add);
        AppHost.idle();
        AppHost.answer(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("1", "0"), got);
    }

    /** Thrown instead of ending the JVM when the code calls System.exit. */
    private static final class ExitCalled extends SecurityException {
        /**
         * Status passed to System.exit; the confirm path is expected to use 0.
         */
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void exitShowsTheGameDialogCancelKeepsConfirmExits() {
        QuickUnity.ExitGame();
        AppHost.idle();
        // Cancel must close the dialog and leave both the activity and the process alive.
        AlertDialog dialog = AppHost.answer(null, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(QuickUnity.mainActivity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        QuickUnity.ExitGame();
        AppHost.idle();
        SecurityManager previous = System.getSecurityManager();
        // System.exit would end the test JVM, so this manager turns it into ExitCalled carrying
        // the status. checkPermission is overridden to allow everything, because a default manager
        // would refuse the test's other operations.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            // ExitCalled aborts the click handler, so fail runs only if confirming returned
            // without exiting.
            AppHost.answer(null, DialogInterface.BUTTON_POSITIVE);
            fail("confirming did not exit");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            // Restored in finally so later tests in the same JVM run without this manager, even
            // when an assertion fails.
            System.setSecurityManager(previous);
        }
        // ExitCalled cut the handler short at System.exit, so a recorded kill shows killProcess
        // ran before exit.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
