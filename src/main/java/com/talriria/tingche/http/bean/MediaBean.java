/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talriria.tingche.http.bean;

public class MediaBean {
}
