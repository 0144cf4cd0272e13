/*
 * Process-wide settings held in static fields: mutable values such as app id, key and channel that
 * other code fills in at runtime, next to fixed result codes for login, quit, pay and logout.
 */
package com.valtaren.utils;

public class AppConfig {
	public static String appkey;
	public static int app_id;
	public static String mainPackageName;
	
	public static String AppName="游戏名称";
	public static final String plat = "6";
	public static int screen;
	public static int EXCHANGERATIO;
	public static final int LOGIN_ERRORCODE_AUTHORIZATIONCODE=0x189f;
	public static final int LOGIN_ERRORCODE_NET_RC=0x19C8;
	public static final int LOGIN_ERRORCODE_NET=0x1964;
	public static final int LOGIN_ERRORCODE_UC_LOGOUT=0x1A2C;// uc注销成功 
	public static String RK_CHANNEL;
	
	public static int old_appid;
	public static String old_appkey;
	public static final int QUIT_OK = 0;
	public static final int QUIT_FAIL = 1;
	public static final int QUIT_CANCEL = 2;
	public static final int QUIT_INTERNET = 3;
	
	/**
	 * PAY_OK equals PAYOK and PAY_FAIL equals PAYFAIL, so a result matches both names; cancel and
	 * running use negatives to stay clear of them.
	 */
	public static final int PAY_OK = 0;
	public static final int PAY_FAIL = 1;
	public static final int PAYFAIL =1;
	public static final int PAYPARAMS =2;
	public static final int PAYOK = 0;
	public static final int PAY_CANCEL = -1;
	public static final int PAY_RUNNING = -2;
	
	/**
	 * Success is 0 and every failure is negative.
	 */
	public static final int LogoutNotify_SUCCESS=0;		//登出成功 
	public static final int LogoutNotify_FAIL=-2;			//登出失败
	public static final int LogoutNotify_NO_INIT=-10;		//没有初始化
	public static final int LogoutNotify_NO_LOGIN=-11;	//没有登录

	public static int AppGameId ;

	}
