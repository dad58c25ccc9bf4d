/*
 * Checked exception that carries an integer status code next to its message, plus constants naming
 * the codes callers compare with getCode. The constants are bare ints rather than an enum, so
 * nothing ties a thrown code to one of them. The one-argument constructor leaves code at 0, which
 * matches none of them.
 */
package com.talriria.tingche.baseLib.http.exception;

/**
 * 接口请求出错
 */
public class ErrorCode extends Exception {

  /**
   * Defaults to 0; it is set only by the two-argument constructor or by setCode.
   */
  private int code;

  /** 数据解析失败 */
  public static final int SERVER_DATA_ERROR             = -1;

  public static final int SERVER_ERROR                  = 500;

  /** 登陆令牌无效, 登陆错误 */
  public static final int BAD_TOKEN                     = 1002;
  /**
   * BAD_TOKEN2 repeats the value of BAD_TOKEN, and Java rejects two case labels with equal values,
   * so a switch on getCode can list only one of the two.
   */
  public static final int BAD_TOKEN1                     = 9999;
  public static final int BAD_TOKEN2                     = 1002;
  /** 刷新令牌无效, 刷新令牌错误 */
  public static final int CODE_REFRESH_TOKEN_ERROR      = 123456;
  /** 没有更多数据 */
  public static final int CODE_NO_DATA                  = 401;
  /**  用户不存在 */
  public static final int USER_NOT_EXIST                = 1011;
  /** 账户在另一台设备登陆 */
  public static final int KICK_OFF                      = 1012;
  /** 密码错误 */
  public static final int CODE_PAY_PWD_ERROR            = 9003;

  /** 改绑的手机号码错误 */
  public static final int CODE_CHANGE_PHONE             = 9106;


  /** 需要设置支付密码 */
  public static final int CODE_NO_PAY_PWD               = 3012;
  /** 代表账号被禁止使用 */
  public static final int USER_FORBIDDEN                = 9104;
  /** 当前是微信登录，需要绑定手机 */
  public static final int CODE_WX_LOGIN_BIND_PHONE      = 9101;
  /** 当前是微信登录，原账号已经和本手机绑定 */
  public static final int CODE_WX_LOGIN_FOR_OLD         = 9105;

  /** 未绑定过银行卡*/
  public static final int CODE_NO_BANK_CARD             = 3013;

  /** 绑定的手机号码超过限制次数  */
  public static final int CODE_PHONE_OVER_LIMIT         = 9108;

  /** 奖品上限 */
  public static final int CODE_NO_MORE_TICKET         = 6012;
  /** 没有更多数据 */
  public static final int CODE_NOMORE_DATA    = 7008;


  /**抵用券 兑换失败原因*/
  // 密码有误
  public static final int CODE_CARD_PWD_ERROR=8001;
  // 抵用券 已经使用
  public static final int CODE_CARD_USED=8002;
  // 抵用券 不适用本人
  public static final int CODE_NOT_FOR_YOU=8003;
  // 抵用券 已经过期
  public static final int CODE_CARD_TIME_OUT=8004;
  // 系统错误
  public static final int CODE_SYSTEM_ERROR=8005;
  // 兑换失败
  public static final int CODE_EXCHANGE_FAILED=8006;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }


  public ErrorCode(String message) {
    super(message);
  }

  /**
   * Sets the code after calling super, so getMessage returns the text and getCode returns the
   * number.
   */
  public ErrorCode(String message, int code) {
    super(message);
    this.code = code;

  }
}
