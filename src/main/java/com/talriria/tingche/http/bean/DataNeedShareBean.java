/*
 * An empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.talriria.tingche.http.bean;

public class DataNeedShareBean {
}
