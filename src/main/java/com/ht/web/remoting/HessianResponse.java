package com.ht.web.remoting;

import java.io.Serializable;

/**
 * What a service call answers: whether it succeeded, a message for the user when it did not, and
 * the result (records, lists, maps) when it did.
 */
public class HessianResponse implements Serializable {
	private static final long serialVersionUID = 6504733415196832907L;
	private boolean success;
	private String message;
	private Object result;

	public HessianResponse() {
	}

	public static HessianResponse success(Object result) {
		HessianResponse response = new HessianResponse();
		response.success = true;
		response.result = result;
		return response;
	}

	public static HessianResponse failure(String message) {
		HessianResponse response = new HessianResponse();
		response.message = message;
		return response;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public Object getResult() {
		return result;
	}
}
