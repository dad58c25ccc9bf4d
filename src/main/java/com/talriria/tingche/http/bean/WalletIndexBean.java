/*
 * Wallet response holder with a single nested UserBean that keeps the money balance and the
 * integral, both as strings passed through the accessors unchanged. user is null until setUser is
 * called.
 */
package com.talriria.tingche.http.bean;

public class WalletIndexBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String money;
        private String integral;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
