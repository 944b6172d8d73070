/*
 * Static entry points that turn JSON strings and listener objects into calls on QuickMethod, Sdk
 * and an AdsBase instance. Most calls are posted to the main thread through
 * QuickUtils.runInUIThread. Role and payment JSON is parsed with fastjson into RoleInfoConfig or
 * PaymentConfig, then copied into QuickMethod's shared roleConfig, rolePaymentConfig and
 * paymentConfig before the submit or purchase call that reads them. mainActivity must be assigned
 * before getPermissions or Init, permissionsListener should be set through permissionsCallBack
 * before Init runs, and ads exists only after InitAdsDatas. The account, purchase, privacy and
 * channel wrappers forward results only to a non-null listener.
 */
package com.lanvotec.quick;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ads.AdsBase;
import com.ads.ngad.AdsNgad;
import com.alibaba.fastjson.JSON;
import com.hduc.Sdk;

public class QuickUnity {

    private static final String TAG = "HdUnity";

    public interface OnPurchaseListener {
        void onBack(String data);
    }
    public interface OnLoginListener {
        void onBack(String data);
        void onCancel();
    }
    public interface OnLogoutListener {
        void onBack();
    }
    public interface OnSwitchAccountsListener {
        void onBack();
    }
    public interface OnShowPrivaceListener {
        void onBack(String data);
    }
    public interface OnPermissionsListener {
        void onBack(String data);
    }
    public interface OnSChannelIdListener {
        void onBack(String data);
    }
    /**
     * Passed to Sdk.init and used for the permission check and request. It is also what
     * QuickOKApplication.getCurrentActivity returns when its reflection fails.
     */
    public static Activity mainActivity;
    /**
     * Created by InitAdsDatas. RewardAdIsReady returns false while it is null, but
     * ShowRewardVideoAdEx uses it without a check, so InitAdsDatas, which Init runs, has to come
     * first.
     */
    public static AdsBase ads;
    /**
     * Read by the task Init posts. When it is null, that task ends the process instead of
     * reporting "1". permissionsCallBack sets it.
     */
    public static OnPermissionsListener permissionsListener;
    /**
     * Last string given to InitAdsDatas. ShowRewardVideoAd passes this value on, not its own datas
     * argument.
     */
    public static String  adsStrDatas="";
    /**
     * Request code given to ActivityCompat.requestPermissions. The grant result reaches the
     * activity's onRequestPermissionsResult with this code.
     */
    public static int requestPermissionsCode=1;

    /**
     * Keys missing from data leave the matching RoleInfoConfig field null, and that null is copied
     * into roleConfig. The role_level key feeds setGameUserLevel. The copy runs on the calling
     * thread and the submit is posted, so roleConfig is complete before submitUserInfo reads it.
     * CreateOrNot goes unchanged to QuickMethod.submitUserInfo.
     */
    public static void RoleMessageConfig(String data,boolean CreateOrNot){
            RoleInfoConfig roleInfo = JSON.parseObject(data, RoleInfoConfig.class);
            QuickMethod.roleConfig.setServerID(roleInfo.server_id);          //设置区服ID
            QuickMethod.roleConfig.setServerName(roleInfo.server_name);      //设置区服名称
            QuickMethod.roleConfig.setGameRoleName(roleInfo.role_name);      //设置游戏角色名称
            QuickMethod.roleConfig.setGameRoleID(roleInfo.role_id);          //设置游戏角色ID
            QuickMethod.roleConfig.setGameBalance(roleInfo.game_balance);    //设置游戏币余额
            QuickMethod.roleConfig.setVipLevel(roleInfo.vip_level);          //设置vip等级
            QuickMethod.roleConfig.setGameUserLevel(roleInfo.role_level);          //设置游戏用户等级
            QuickMethod.roleConfig.setPartyName(roleInfo.party_name);            //设置公会名称
            QuickMethod.roleConfig.setRoleCreateTime(roleInfo.role_create_time);     //设置创建角色时间
            QuickMethod.roleConfig.setPartyId(roleInfo.party_id);        //设置工会ID,无工会传空
            QuickMethod.roleConfig.setGameRoleGender(roleInfo.role_gender);           //设置角色性别	角色性别，未知传空
            QuickMethod.roleConfig.setGameRolePower(roleInfo.role_power);             //设置角色战力
            QuickMethod.roleConfig.setPartyRoleId(roleInfo.party_role_id);                //设置帮派ID, 无帮派传空
            QuickMethod.roleConfig.setPartyRoleName(roleInfo.party_role_name);              //设置帮派名称, 无帮派传空
            QuickMethod.roleConfig.setProfessionId(roleInfo.profession_id);              //设置职业ID
            QuickMethod.roleConfig.setProfession(roleInfo.profession);                     //设置职业名称
            QuickMethod.roleConfig.setFriendlist( roleInfo.friend_list);      //设置好友列表
            Log.d(TAG, "RoleMessageConfig: "+QuickMethod.roleConfig);
            SubmitUserInfo(CreateOrNot);
    }


    /**
     * Parses data into PaymentConfig, fills rolePaymentConfig and paymentConfig, rewrites
     * roleConfig, submits on the calling thread, then posts the purchase.
     */
    public static void  PaymentMessageConfig(OnPurchaseListener listener ,String data){
        // Payment JSON uses the key game_user_level where role JSON uses role_level. Both
        // rolePaymentConfig and roleConfig take their level from that key.
        PaymentConfig payInfo = JSON.parseObject(data, PaymentConfig.class);
        QuickMethod.rolePaymentConfig.setServerID(payInfo.server_id);             //设置区服ID
        QuickMethod.rolePaymentConfig.setServerName(payInfo.server_name);         //设置游戏服务器名称
        QuickMethod.rolePaymentConfig.setGameRoleName(payInfo.role_name);         //设置游戏角色名称

        QuickMethod.rolePaymentConfig.setGameRoleID(payInfo.role_id);             //设置游戏角色ID
        QuickMethod.rolePaymentConfig.setRoleCreateTime(payInfo.role_create_time); //设置创建角色时间
        QuickMethod.rolePaymentConfig.setGameUserLevel(payInfo.game_user_level);  //设置游戏用户等级

        QuickMethod.rolePaymentConfig.setVipLevel(payInfo.vip_level);             //设置vip等级
        QuickMethod.rolePaymentConfig.setGameBalance(payInfo.game_balance);       //设置游戏币余额
        QuickMethod.rolePaymentConfig.setPartyName(payInfo.party_name);           //设置工会名称

        QuickMethod.paymentConfig.setCpOrderID(payInfo.cp_order_id);              //设置cp订单ID
        QuickMethod.paymentConfig.setGoodsName(payInfo.goods_name);               //设置商品名
        QuickMethod.paymentConfig.setCount(payInfo.count);                     //设置道具数量
        QuickMethod.paymentConfig.setAmount(payInfo.amount);                   //设置订单金额
        QuickMethod.paymentConfig.setGoodsID(payInfo.goods_id);                   //设置商品ID
        QuickMethod.paymentConfig.setGoodsDesc(payInfo.goods_desc );              //设置商品描述
        QuickMethod.paymentConfig.setPrice(payInfo.price );                    //设置道具单价
        QuickMethod.paymentConfig.setExtrasParams(payInfo.extras_params);            //设置透传参数

        // roleConfig is rebuilt from payment data. Fields the payment JSON lacks are set to "",
        // which replaces what RoleMessageConfig stored there.
        QuickMethod.roleConfig.setServerID(payInfo.server_id);
        QuickMethod.roleConfig.setServerName(payInfo.server_name);            //设置区服名称
        QuickMethod.roleConfig.setGameRoleName(payInfo.role_name);            //设置游戏角色名称
        QuickMethod.roleConfig.setGameRoleID(payInfo.role_id);                //设置游戏角色ID
        QuickMethod.roleConfig.setGameBalance(payInfo.game_balance);          //设置游戏币余额
        QuickMethod.roleConfig.setVipLevel(payInfo.vip_level);                //设置vip等级
        QuickMethod.roleConfig.setGameUserLevel(payInfo.game_user_level);     //设置游戏用户等级
        QuickMethod.roleConfig.setPartyName(payInfo.party_name);                  //设置公会名称
        QuickMethod.roleConfig.setRoleCreateTime(payInfo.role_create_time);         //设置创建角色时间
        QuickMethod.roleConfig.setPartyId("");             //设置工会ID,无工会传空
        QuickMethod.roleConfig.setGameRoleGender("");                 //设置角色性别	角色性别，未知传空
        QuickMethod.roleConfig.setGameRolePower("");                  //设置角色战力
        QuickMethod.roleConfig.setPartyRoleId("");                        //设置帮派ID, 无帮派传空
        QuickMethod.roleConfig.setPartyRoleName("");                      //设置帮派名称, 无帮派传空
        QuickMethod.roleConfig.setProfessionId("");                          //设置职业ID
        QuickMethod.roleConfig.setProfession("");                           //设置职业名称
        QuickMethod.roleConfig.setFriendlist("");          //设置好友列表
        QuickMethod.submitUserInfo(false);
        Log.d(TAG, "PaymentMessageConfig: "+QuickMethod.paymentConfig+"--------------------------"+QuickMethod.paymentConfig);
        // Purchase posts to the main thread, so the submit above has already run when the purchase
        // starts. The purchase callback submits once more.
        Purchase(listener);
    }


    /**
     * The posted task reads productCode and productKey from the app's meta-data and initializes
     * Sdk with mainActivity. It then initializes QuickMethod and starts ads with empty data, in
     * that order. After that it reports "1" to permissionsListener, or kills the process when no
     * listener was set.
     */
    public static void Init(){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String channelValue = QuickMethod.get_meta_data(QuickOKApplication.get(), "productCode");
                String appkey = QuickMethod.get_meta_data(QuickOKApplication.get(), "productKey");
                Sdk.getInstance().init(mainActivity,channelValue,appkey);
                QuickMethod.init();
                InitAdsDatas("");
                Log.d("授权回调", "onRequestPermissionsResult :全部同意授权: " );
                if(permissionsListener!=null){
                    permissionsListener.onBack("1");
                    Log.d("授权回调", "onRequestPermissionsResult :通知客户端成功" );
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    mainActivity.finish();
                }
            }
        });
    }
    /**
     * Runs QuickMethod.exitGame on the main thread. The caller returns before it runs.
     */
    public static void ExitGame(){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.exitGame();
            }
        });
    }
    /**
     * Posts the login to the main thread. The callback forwards either the result string or a
     * cancel to listener, and skips both when listener is null.
     */
    public static void  Login(OnLoginListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.login(new QuickMethod.OnLoginCallBack() {
                    @Override
                    public void onBack(String data) {
                        if (listener!=null){
                            listener.onBack(data);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener!=null){
                            listener.onCancel();
                        }
                    }
                });
            }
        });
    }
    public static void  Logout(OnLogoutListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.logout(new QuickMethod.OnLogoutCallBack() {
                    @Override
                    public void onBack() {
                        if (listener!=null){
                            listener.onBack();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same as Logout except that it calls QuickMethod.logout2. Both report through
     * OnLogoutListener.
     */
    public static void  Logout2(OnLogoutListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.logout2(new QuickMethod.OnLogoutCallBack() {
                    @Override
                    public void onBack() {
                        if (listener!=null){
                            listener.onBack();
                        }
                    }
                });
            }
        });
    }
    /**
     * Posts the account switch to the main thread and forwards completion to a non-null listener.
     */
    public static void SwitchAccounts(OnSwitchAccountsListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.SwitchAccounts(new QuickMethod.OnSwitchAccountsCallBack() {
                    @Override
                    public void onBack() {
                        if (listener!=null){
                            listener.onBack();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posted, so the submit runs after the caller returns. Values put into roleConfig between this
     * call and the task running are the ones submitted.
     */
    public  static  void  SubmitUserInfo(boolean CreateOrNot){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.submitUserInfo(CreateOrNot);
            }
        });
    }
    /**
     * Reads whatever paymentConfig and rolePaymentConfig hold when the posted task runs. On the
     * purchase callback, user info is submitted again with false before the listener gets the
     * result string.
     */
    public static void  Purchase(OnPurchaseListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.purchase(new QuickMethod.OnPurchaseCallBack() {
                    @Override
                    public void onBack(String data) {
                        QuickMethod.submitUserInfo(false);
                        if (listener!=null){
                            listener.onBack(data);
                        }
                    }
                });
            }
        });
    }
    /**
     * Posts the privacy display to the main thread and passes the returned string to a non-null
     * listener.
     */
    public static void  showPrivace(OnShowPrivaceListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.showPrivace(new QuickMethod.OnshowPrivaceCallBack() {
                    @Override
                    public void onBack(String data) {
                      if(listener!=null){
                          listener.onBack(data);
                      }
                    }
                });
            }
        });
    }
    /**
     * If any of the three permissions is missing, all three are requested together and Init is not
     * called here. When all three are granted, Init runs at once. If the check itself throws, the
     * request is made without it.
     */
    public static void getPermissions(){
        try {
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 没有授权所需权限，请求权限
                String[] permissions = new String[] {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(mainActivity, permissions,requestPermissionsCode);
            } else {
                Init();
            }
        } catch (Exception e) {
            String[] permissions = new String[] {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            Log.d(TAG, "getPermissions: 异常再次申请权限");
            ActivityCompat.requestPermissions(mainActivity, permissions,requestPermissionsCode);
        }
    }
    /**
     * Stores the listener before calling Init, so the posted task finds it and reports "1" instead
     * of ending the process.
     */
    public static void permissionsCallBack(OnPermissionsListener listener){
        permissionsListener=listener;
        Init();
    }

    /**
     * Pass-through that runs on the calling thread and returns QuickMethod's string directly,
     * unlike the posted wrappers.
     */
    public static String ActionData(String datas){
        return QuickMethod.ActionData(datas);
    }
    /**
     * Posted to the main thread. flag goes unchanged to QuickMethod.getGameChannelId, and the
     * result goes to a non-null listener.
     */
    public static void  getGameChannelId(OnSChannelIdListener listener,int flag){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                QuickMethod.getGameChannelId(new QuickMethod.OnChannelIdCallBack()
                {
                    @Override
                    public void onBack(String data) {
                        if(listener!=null){
                            listener.onBack(data);
                        }
                    }
                },flag);
            }
        });
    }
    /**
     * Each call replaces any earlier ads instance with a new AdsNgad and starts its rewarded video
     * setup with datas. Init calls this with "".
     */
    public static void InitAdsDatas(String datas){
        adsStrDatas=datas;
        ads = new AdsNgad();
        ads.initRewardedVideoAd(datas);
    }
    /**
     * Returns false, and logs, until InitAdsDatas has created ads. After that the answer comes
     * from the ad instance.
     */
    public static boolean RewardAdIsReady(String datas){
        if (ads==null){
            Log.d(TAG, "初始化失败或者未初始化");
            return false;
        }
        else return ads.isRewardAdReady();
    }
    /**
     * Posts ShowRewardVideoAdEx to the main thread with adsStrDatas.
     */
    public static void ShowRewardVideoAd(String datas, OnRewardRevListener listener){
        QuickUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                ShowRewardVideoAdEx(adsStrDatas,listener);
            }
        });
    }
    /**
     * Reports 0 through listener.onReward when the ad closes and 1 when it finishes. Both ads and
     * listener must be non-null here.
     */
    public static void ShowRewardVideoAdEx(String datas,OnRewardRevListener listener){
        ads.showRewardedVideoAd(new AdsBase.AdsRewardCallBack() {
            @Override
            public void onCallClose() {
                listener.onReward(0);
            }

            @Override
            public void onCallFinish() {
                listener.onReward(1);
            }
        });
    }
    /**
     * The flag is a double, though only 0 and 1 are sent by ShowRewardVideoAdEx.
     */
    public interface OnRewardRevListener{
        void onReward(double flag);
    }
    /**
     * fastjson binds JSON keys to these public fields by name, so key spelling must match exactly.
     * An absent key leaves its field null.
     */
    @SuppressWarnings("unused")
    public static class RoleInfoConfig {
        public String server_id;             //设置区服ID
        public String server_name;           //设置区服名称
        public String role_name;             //设置游戏角色名称
        public String role_id;               //设置游戏角色ID
        public String game_balance;          //设置游戏币余额
        public String vip_level;             //设置游戏VIP等级
        public String role_level;            //设置游戏用户等级
        public String party_name;            //设置公会名称
        public String role_create_time;      //设置创建角色时间
        public String party_role_id;         //设置帮派ID, 无帮派传空
        public String role_gender;           //设置角色性别	角色性别，未知传空
        public String role_power;            //设置角色战力
        public String party_id;              //设置工会ID,无工会传空
        public String party_role_name;       //设置帮派名称, 无帮派传空
        public String profession_id;         //设置职业ID
        public String profession;            //设置职业名称
        public String friend_list;           //设置好友列表
    }
    /**
     * Bound the same way as RoleInfoConfig. count, amount and price are primitives, so an absent
     * key gives 0. For example, {"count":2,"price":6.0} yields count 2, price 6.0 and amount 0,
     * because nothing here derives amount.
     */
    @SuppressWarnings("unused")
    public  static class PaymentConfig {

        public String server_id;             //设置区服ID
        public String server_name;           //设置游戏服务器名称
        public String role_name;             //设置游戏角色名称

        public String role_id;               //设置游戏角色ID
        public String role_create_time;      //设置创建角色时间
        public String game_user_level;       //设置游戏用户等级

        public String vip_level;             //设置vip等级
        public String game_balance;          //设置游戏币余额
        public String party_name;            //设置工会名称

        public String cp_order_id;         //设置cp订单ID
        public String goods_name;          //设置商品名
        public int count;                     //设置道具数量
        public double amount;                         //设置订单金额
        public String goods_id;            //设置商品ID
        public String goods_desc;          //设置商品描述
        public double price;               //设置道具单价
        public String extras_params;       //设置透传参数
    }
}
