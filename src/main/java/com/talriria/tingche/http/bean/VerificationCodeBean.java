/*
 * Declares an empty type with no fields or methods, holding no data.
 */
package com.talriria.tingche.http.bean;

public class VerificationCodeBean {

}
