/*
 * Shared string constants used as action and event keys across the app. Receivers match on the
 * exact value. Every value equals its constant's name except ACTION_LOGIN, whose value is
 * lowercase, so code must use the constant rather than retyping the name.
 */
package com.talriria.tingche.baseLib.utils;

public class IntentAction {
	/**
	 * Each value here is distinct, which keeps keys from colliding when they are compared as plain
	 * strings.
	 */
	public static final String SUBMIT_FEEDBACK = "SUBMIT_FEEDBACK";
	public static final String SUBMIT_CERTIFICATION = "SUBMIT_CERTIFICATION";
	//登录
	public static final String ACTION_LOGIN = "action_login";
	public static final String DATA_PAY_VIP_TEMP = "DATA_PAY_VIP_TEMP";
	public static final String PAY_VIP_SUCCESS = "PAY_VIP_SUCCESS";
	public static final String REFRESH_INTEGRAL = "REFRESH_INTEGRAL";
	public static final String ADD_INTEGRAL = "ADD_INTEGRAL";
	//promotion
	public static final String INVITE_FRIEND = "INVITE_FRIEND";
	public static final String UPDATE_ACTIVATION_NUM = "UPDATE_ACTIVATION_NUM";

	//退出登录
	public static final String EXIT_LOGIN = "EXIT_LOGIN";
	//取消上传推送token
	public static final String CLEAR_PUSH_TOKEN = "CLEAR_PUSH_TOKEN";

	//提问成功
	public static final String PUBLISH_ASK_SUCCESS = "PUBLISH_ASK_SUCCESS";
	public static final String FAQ_REPORT = "FAQ_REPORT";
	//关闭问题
	public static final String DELETE_FAQ = "DELETE_FAQ";
	//切换faq
	public static final String SWITCH_FAQ = "SWITCH_FAQ";

	//更新用户信息
	public static final String UPDATE_USER_INFO = "UPDATE_USER_INFO";
	//更新用户信息成功
	public static final String UPDATE_USER_INFO_SUCCESS = "UPDATE_USER_INFO_SUCCESS";
	//change Net WorkNet
	public static final String CHANGE_NET_WORK = "CHANGE_NET_WORK";
	//switch to Data
	public static final String SWITCH_DATA = "SWITCH_DATA";
	public static final String BACK_PLAY = "BACK_PLAY";

	//上传进度
	public static final String UPLOAD_PROGRESS = "UPLOAD_PROGRESS";
	//上传失败
	public static final String UPLOAD_FAILED = "UPLOAD_FAILED";
	//upyun上传失败
	public static final String UPLOAD_FAILED_UPYUN = "UPLOAD_FAILED_UPYUN";
	//上传完成
	public static final String UPLOAD_FINISH = "UPLOAD_FINISH";
	//上传推送token
	public static final String UPLOAD_PUSH_TOKEN = "UPLOAD_PUSH_TOKEN";
	public static final String PAUSE_UPLOAD_FILE = "PAUSE_UPLOAD_FILE";
	public static final String SUBMIT_WITHDRAW_APPLY_SUCCESS = "SUBMIT_WITHDRAW_APPLY_SUCCESS";


	/**
	 * Playback state keys for prepared, error, complete, buffering and stop are grouped together
	 * here.
	 */
	public static final String MEDIA_PREPARED = "MEDIA_PREPARED";

	public static final String PLAY_ERROR = "PLAY_ERROR";
	public static final String PLAY_COMPLETE = "PLAY_COMPLETE";
	public static final String PLAY_BUFFERING = "PLAY_BUFFERING";
	public static final String STOP_VIDEO = "STOP_VIDEO";
	public static final String REGION_CHANGE = "REGION_CHANGE";
	public static final String SET_PWD_SUCCESS = "SET_PWD_SUCCESS";
	public static final String ADD_BANK_CARD_SUCCESS = "ADD_BANK_CARD_SUCCESS";
	public static final String CHARGE_TICKET_SUCCESS = "CHARGE_TICKET_SUCCESS";
	/**
	 * The value matches the constant's spelling exactly, so sender and receiver must both
	 * reference this constant.
	 */
	public static final String REST_PAY_PWD_SUCCESS = "REST_PAY_PWD_SUCCESS";

	public static final String ENTER_MAIN = "ENTER_MAIN";
	public static final String NOTIFICATION_CLICK = "NOTIFICATION_CLICK";
	public static final String FAQ_PUBLISH_ANSWER_SUCCESS = "FAQ_PUBLISH_ANSWER_SUCCESS";
	public static final String PAUSE_BACK_ICON = "PAUSE_BACK_ICON";
	public static final String DELETE_BADGE = "DELETE_BADGE";



}
