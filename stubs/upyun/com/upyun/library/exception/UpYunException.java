// Stand-in for the UpYun upload SDK (CDN upload service, not served): an upload failure.
package com.upyun.library.exception;

public class UpYunException extends Exception {
    public UpYunException(String message) {
        super(message);
    }
}
