/*
 * Wraps one nested DataBean under a data property and holds nothing else, so every login value is
 * read as getData() followed by a DataBean getter. DataBean has sixteen String fields with plain
 * getters and setters and no validation. getData() returns null until setData is called, so
 * callers must check it before chaining.
 */
package com.talriria.tingche.http.bean;

public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer LoginBean instance. All of its
     * fields stay null until set.
     */
    public static class DataBean {

        private String user_id;
        /**
         * The token is stored exactly as given, with no trimming or validation. An empty or null
         * value passes through unchanged.
         */
        private String token;
        private String unionid;
        private String name;
        private String nickname;
        private String user_number;
        private String tel;
        private String img;
        /**
         * money, integral and age are text, not numeric types. Formatting such as decimal places
         * is kept exactly as supplied, and callers must parse these values before doing
         * arithmetic.
         */
        private String money;
        private String integral;
        private String add_time;
        /**
         * is_vip, is_real and is_first are Strings rather than booleans, so a check must match the
         * exact text supplied. A missing flag reads as null, not false.
         */
        private String is_vip;
        private String grade_id;
        private String is_real;
        private String age;
        private String is_first;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_number() {
            return user_number;
        }

        public void setUser_number(String user_number) {
            this.user_number = user_number;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getIs_first() {
            return is_first;
        }

        public void setIs_first(String is_first) {
            this.is_first = is_first;
        }
    }
}
