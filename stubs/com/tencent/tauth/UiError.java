// Stand-in for the QQ open SDK's UiError: the message of a failed login or share.
package com.tencent.tauth;

public class UiError {
	public String errorMessage;
}
