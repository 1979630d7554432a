// Stand-in for the Tencent IM SDK, written from the app's callers: one part of a message.
package com.tencent.imsdk.message;

public abstract class Element {
}
