// Stand-in for the Qiniu SDK's ResponseInfo: the outcome of an upload; the app reads nothing from it.
package com.qiniu.android.http;

public final class ResponseInfo {
}
